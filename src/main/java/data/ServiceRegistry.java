/*
 * Keeps the connected clients and a bounded command log in one shared instance. Session changes
 * reach listeners synchronously on the thread that made them. Log changes are posted through
 * LiveData as a fresh copy of the list, which LiveData delivers to observers on the main thread.
 */
package data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import le.FtpLog;
import listener.SessionListener;
import model.SessionInfo;

/**
 * What the running FTP server shares with the screens: the connected clients and the logged
 * commands. The server's threads write here; listeners are called on those threads.
 */
public class ServiceRegistry {

    /**
     * Created eagerly when the class loads; every caller shares it through getInstance.
     */
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();
    /** The log screen tells users that logs are deleted when they reach this many entries. */
    public static final int MAX_LOGS = 5000;

    /**
     * Copy-on-write lists let server threads add and remove entries while other threads iterate,
     * without a ConcurrentModificationException.
     */
    private final List<SessionInfo> sessions = new CopyOnWriteArrayList<>();
    private final List<SessionListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * A plain list, read and changed only inside the synchronized log methods; observers get
     * copies, never this list.
     */
    private final List<FtpLog> logList = new ArrayList<>();
    private final MutableLiveData<List<FtpLog>> logs = new MutableLiveData<>(new ArrayList<>());

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public List<SessionInfo> getSessions() {
        // Returns a snapshot, so clients that come and go later do not appear in it.
        return new ArrayList<>(sessions);
    }

    public void addListener(SessionListener listener) {
        // A listener that is already registered is not added again, so it hears each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SessionListener listener) {
        listeners.remove(listener);
    }

    public void addSession(SessionInfo session) {
        sessions.add(session);
        for (SessionListener listener : listeners) {
            listener.onSessionOpened(session);
        }
    }

    public void removeSession(SessionInfo session) {
        // Listeners hear of a close only when the session was actually in the list, so removing
        // the same session twice reports once.
        if (sessions.remove(session)) {
            for (SessionListener listener : listeners) {
                listener.onSessionClosed(session);
            }
        }
    }

    public void clearSessions() {
        // Listeners get one onSessionsCleared call rather than one close per session.
        sessions.clear();
        for (SessionListener listener : listeners) {
            listener.onSessionsCleared();
        }
    }

    public LiveData<List<FtpLog>> getLogs() {
        return logs;
    }

    public synchronized void addLog(FtpLog log) {
        // At MAX_LOGS the oldest entry is dropped before the new one is added, so the list never
        // exceeds 5000: the 5001st log evicts the first.
        if (logList.size() >= MAX_LOGS) {
            logList.remove(0);
        }
        logList.add(log);
        // Observers receive a copy and never see logList change under them. Several posts made
        // before the main thread runs may deliver only the last one.
        logs.postValue(new ArrayList<>(logList));
    }

    public synchronized void clearLogs() {
        logList.clear();
        logs.postValue(new ArrayList<>());
    }
}
