package manager

import java.net.Inet4Address
import java.net.NetworkInterface

import network.NetworkInterfaceInfo

object NetworkInterfaceManager {

    /** The interfaces that are up and have an IPv4 address; these are the ones the FTP server can bind. */
    fun getInterfaces(): List<NetworkInterfaceInfo> {
        val interfaces = NetworkInterface.getNetworkInterfaces() ?: return emptyList()
        return interfaces.toList().filter { it.isUp }.mapNotNull { ni ->
            val addresses = ni.inetAddresses.toList().filterIsInstance<Inet4Address>().map { it.hostAddress!! }
            if (addresses.isEmpty()) null else NetworkInterfaceInfo(ni.name, addresses.joinToString(", "), addresses)
        }.sortedBy { it.name }
    }
}
