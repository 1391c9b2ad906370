package listener;

import model.SessionInfo;

/** Connected FTP clients, as {@link data.ServiceRegistry} sees them come and go. */
public interface SessionListener {

    void onSessionOpened(SessionInfo s);

    void onSessionClosed(SessionInfo s);

    void onSessionsCleared();
}
