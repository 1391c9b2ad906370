package listener;

/** Start and stop of the FTP server. */
public interface ServerStateListener {

    /** After each start attempt and each stop; {@code failReason} is the reason a start failed. */
    void onServerStatusChanged(boolean isRunning, String failReason);

    void onServerStarted(boolean isSSL);

    void onServerStopped();
}
