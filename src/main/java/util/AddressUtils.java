package util;

import java.net.InetAddress;

public final class AddressUtils {

    private AddressUtils() {
    }

    /**
     * True for addresses that are only reachable from the local network: private ranges, loopback
     * and link-local. An address that cannot be read counts as public.
     */
    public static boolean isPrivateAddress(String address) {
        try {
            InetAddress inetAddress = InetAddress.getByName(address);
            return inetAddress.isSiteLocalAddress() || inetAddress.isLoopbackAddress()
                    || inetAddress.isLinkLocalAddress();
        } catch (Exception e) {
            return false;
        }
    }
}
