package network

/** A network interface of the device: its name, a description for the picker, and its IPv4 addresses. */
data class NetworkInterfaceInfo(val name: String, val description: String, val addresses: List<String>)
