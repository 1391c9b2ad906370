/*
 * An immutable pair of session id and client address. It has no equals, so lists match instances
 * by identity.
 */
package model;

/** A connected FTP client. */
public class SessionInfo {

    public final String id;
    public final String clientAddress;

    public SessionInfo(String id, String clientAddress) {
        this.id = id;
        this.clientAddress = clientAddress;
    }
}
