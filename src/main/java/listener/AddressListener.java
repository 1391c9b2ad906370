package listener;

import model.NetworkAddress;

/** The addresses of a running FTP server. */
public interface AddressListener {

    /** The list of bind addresses was made anew. */
    void onAddressesChanged();

    /** One address changed its router mapping. */
    void onBindAddressUpdated(NetworkAddress network);

    /** The server tried to listen on one address. */
    void onAddressResult(boolean success, String failReason, NetworkAddress network);
}
