package model;

/** An address the FTP server listens on. A router mapping, when there is one, adds the external host. */
public class NetworkAddress {

    public final String host;
    public final int port;
    public boolean mapped;
    public String externalHost;

    public NetworkAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NetworkAddress && ((NetworkAddress) o).host.equals(host)
                && ((NetworkAddress) o).port == port;
    }

    @Override
    public int hashCode() {
        return host.hashCode() * 31 + port;
    }
}
