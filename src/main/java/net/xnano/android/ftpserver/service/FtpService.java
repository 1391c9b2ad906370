/*
 * Runs an Apache FtpServer inside an Android service. Start and stop come either as intents
 * through onStartCommand or as direct calls from code bound to the service. startServer reads the
 * saved mode, port, passive port, idle timeout and chosen interfaces, builds one listener per IPv4
 * address, and reports the outcome to address listeners, then to the app's listeners from
 * MainApplication, then to state listeners. The server field doubles as the running flag, and an
 * inner ftplet feeds clients and, while logging is on, commands into ServiceRegistry.
 */
package net.xnano.android.ftpserver.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;

import net.xnano.android.ftpserver.MainApplication;
import net.xnano.android.ftpserver.R;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpReply;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.Ftplet;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.ssl.SslConfiguration;
import org.apache.ftpserver.ssl.SslConfigurationFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import config.FtpModeStore;
import data.ServiceRegistry;
import le.FtpLog;
import listener.AddressListener;
import listener.ServerStateListener;
import manager.NetworkInterfaceManager;
import model.ModeItem;
import model.NetworkAddress;
import model.SessionInfo;
import network.NetworkInterfaceInfo;
import util.PrefsHelper;

/**
 * Runs the FTP server with the saved settings on the addresses of the chosen interfaces, and tells
 * the app, the screens and the registry what happens to it.
 */
public class FtpService extends Service {

    public static final String ACTION_START_SERVER = "net.xnano.android.ftpserver.action.START_SERVER";
    public static final String ACTION_STOP_SERVER = "net.xnano.android.ftpserver.action.STOP_SERVER";
    /**
     * An intent extra that sets the wake lock; onStartCommand honours it whatever the intent's
     * action.
     */
    public static final String EXTRA_WAKE_LOCK = "Event.WakeLockSettingChanged";
    /**
     * When this key is absent every interface is used; a stored empty set means none.
     */
    private static final String KEY_INTERFACES = "xnano.ftpserver.Interfaces";
    /**
     * The PKCS12 keystore's file name, used both for the asset and for the copy in the app's files
     * folder.
     */
    private static final String KEYSTORE = "ftpserver.p12";
    private static final String KEYSTORE_PASSWORD = "ftpserver";

    /** What the app follows of the service; MainApplication hands these events on to its screens. */
    public interface Listener {
        void onServiceConnected(boolean success, FtpService ftpService);

        void onServerStartResult(boolean success, String failReason);

        /** The server started ({@code true}) or stopped ({@code false}). */
        void onServerStateChanged(boolean success);

        /** The service took or let go of its wake lock. */
        void onStatusChanged();
    }

    /**
     * The binder for callers in the same process; getService hands back this service, which
     * MainApplication's connection stores.
     */
    public class LocalBinder extends Binder {
        public FtpService getService() {
            return FtpService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final List<AddressListener> serverListeners = new CopyOnWriteArrayList<>();
    private final List<ServerStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final AtomicLong logIds = new AtomicLong();
    /**
     * Stays empty until a start succeeds and is emptied again on stop; updateInterfaces compares
     * freshly read addresses against it.
     */
    private List<NetworkAddress> bindAddresses = Collections.emptyList();
    /**
     * Not null exactly while a server runs, which is all isRunning checks.
     */
    private FtpServer server;
    private String passivePorts;
    private PowerManager.WakeLock wakeLock;
    /**
     * volatile because the ftplet reads it on server threads while setLogEnabled writes it from
     * the app.
     */
    private volatile boolean logEnabled;

    @Override
    public void onCreate() {
        super.onCreate();
        // The log setting is read once here; later changes arrive through setLogEnabled.
        logEnabled = PrefsHelper.getBoolean(this, "xnano.ftpserver.FtpLogEnable", false);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent with neither action only brings the service into the started state, and its
        // wake lock extra still applies.
        if (intent != null) {
            if (ACTION_START_SERVER.equals(intent.getAction())) {
                startServer();
            } else if (ACTION_STOP_SERVER.equals(intent.getAction())) {
                stopServer();
            }
            if (intent.hasExtra(EXTRA_WAKE_LOCK)) {
                updateWakeLock(intent.getBooleanExtra(EXTRA_WAKE_LOCK, false));
            }
        }
        // With START_NOT_STICKY the system does not recreate the service after killing it unless
        // new start intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stopping the server here closes its ports and releases the wake lock when the service
        // goes away.
        stopServer();
        super.onDestroy();
    }

    public boolean isRunning() {
        return server != null;
    }

    public List<NetworkAddress> getBindAddresses() {
        return new ArrayList<>(bindAddresses);
    }

    public String getPassivePortInfo() {
        // Formats the passive port value that the latest start attempt read.
        return getString(R.string.msg_passive_port_info, passivePorts);
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void addServerListener(AddressListener listener) {
        if (!serverListeners.contains(listener)) {
            serverListeners.add(listener);
        }
    }

    public void removeServerListener(AddressListener listener) {
        serverListeners.remove(listener);
    }

    public void addStateListener(ServerStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeStateListener(ServerStateListener listener) {
        stateListeners.remove(listener);
    }

    private List<Listener> appListeners() {
        return ((MainApplication) getApplication()).getServiceListeners();
    }

    private int getSetting(String key, int defaultValue) {
        return PrefsHelper.getInt(this, key, defaultValue);
    }

    /** The IPv4 addresses of the chosen interfaces, or of all of them when none were chosen. */
    private List<NetworkAddress> readBindAddresses() {
        // A missing key selects every interface. A stored empty set matches no interface and gives
        // no addresses.
        boolean all = !PrefsHelper.contains(this, KEY_INTERFACES);
        Set<String> chosen = PrefsHelper.getStringSet(this, KEY_INTERFACES);
        // The default comes from a string resource, which must parse as an integer or
        // Integer.parseInt throws NumberFormatException.
        int port = getSetting("xnano.ftpserver.FtpPort", Integer.parseInt(getString(R.string.default_ftp_port)));
        List<NetworkAddress> addresses = new ArrayList<>();
        for (NetworkInterfaceInfo info : NetworkInterfaceManager.INSTANCE.getInterfaces()) {
            if (all || chosen.contains(info.getName())) {
                // An interface may add several hosts, and all of them share the one configured
                // port.
                for (String host : info.getAddresses()) {
                    addresses.add(new NetworkAddress(host, port));
                }
            }
        }
        return addresses;
    }

    public void startServer() {
        // A start request while a server is running returns at once and calls no listener.
        if (isRunning()) {
            return;
        }
        ModeItem.FtpMode mode = FtpModeStore.getFtpMode(this);
        List<NetworkAddress> addresses = readBindAddresses();
        String failReason = null;
        try {
            // The setting is one port number turned into the text form that setPassivePorts takes;
            // a stored 50000 becomes "50000", a single passive port.
            passivePorts = String.valueOf(getSetting("xnano.ftpserver.FtpPassivePort",
                    Integer.parseInt(getString(R.string.default_ftp_passive_port))));
            DataConnectionConfigurationFactory dataConnection = new DataConnectionConfigurationFactory();
            dataConnection.setPassivePorts(passivePorts);
            // Plain FTP gets no SSL. FTPS and FTPES both load the keystore, and any failure there
            // ends in the catch and becomes the fail reason.
            SslConfiguration ssl = mode == ModeItem.FtpMode.FTP ? null : createSslConfiguration();
            int idleTimeout = getSetting("xnano.ftpserver.FtpServerTimeout",
                    getResources().getInteger(R.integer.default_ftp_idle_timeout));
            Map<String, org.apache.ftpserver.listener.Listener> listeners = new LinkedHashMap<>();
            for (NetworkAddress address : addresses) {
                ListenerFactory factory = new ListenerFactory();
                factory.setServerAddress(address.host);
                factory.setPort(address.port);
                factory.setIdleTimeout(idleTimeout);
                // Each listener gets its own data connection configuration, built from the shared
                // factory.
                factory.setDataConnectionConfiguration(dataConnection.createDataConnectionConfiguration());
                factory.setSslConfiguration(ssl);
                // Only FTPS uses implicit SSL. FTPES keeps the SSL setup so that clients can
                // upgrade the plain connection explicitly.
                factory.setImplicitSsl(mode == ModeItem.FtpMode.FTPS);
                // The first listener is named "default" and the rest by host. Map keys must be
                // unique, so a host that appears twice among the later addresses replaces its
                // earlier listener.
                listeners.put(listeners.isEmpty() ? "default" : address.host, factory.createListener());
            }
            FtpServerFactory serverFactory = new FtpServerFactory();
            serverFactory.setListeners(listeners);
            serverFactory.setUserManager(new AccountUserManager());
            Map<String, Ftplet> ftplets = new LinkedHashMap<>();
            ftplets.put("app", new ServerFtplet());
            serverFactory.setFtplets(ftplets);
            FtpServer ftpServer = serverFactory.createServer();
            ftpServer.start();
            // server and bindAddresses are set only after start returns, so a failed start leaves
            // isRunning false and the addresses empty.
            server = ftpServer;
            bindAddresses = addresses;
        } catch (Exception e) {
            // Falls back to the exception's toString when it has no message, so listeners always
            // get some text when a start fails.
            failReason = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        // Success is read from server, so any exception above yields false.
        boolean success = isRunning();
        // Each address gets one result with the same outcome and reason, because the server starts
        // or fails as a whole.
        for (NetworkAddress address : addresses) {
            for (AddressListener listener : serverListeners) {
                listener.onAddressResult(success, failReason, address);
            }
        }
        for (Listener listener : appListeners()) {
            listener.onServerStartResult(success, failReason);
        }
        // For each state listener, onServerStatusChanged comes before onServerStarted; the SSL
        // flag is true for both FTPS and FTPES.
        for (ServerStateListener listener : stateListeners) {
            listener.onServerStatusChanged(success, failReason);
            if (success) {
                listener.onServerStarted(mode != ModeItem.FtpMode.FTP);
            }
        }
        if (success) {
            for (Listener listener : appListeners()) {
                listener.onServerStateChanged(true);
            }
            // The wake lock is taken only after every listener has heard of the start, and only
            // when the saved setting is on.
            updateWakeLock(PrefsHelper.getBoolean(this, "xnano.ftpserver.WakeLock", false));
        }
    }

    public void stopServer() {
        if (!isRunning()) {
            return;
        }
        // server is cleared right after stopping, so isRunning is already false when the sessions,
        // the wake lock and the listeners are handled.
        server.stop();
        server = null;
        bindAddresses = Collections.emptyList();
        // All sessions are dropped in one step, so session listeners get a single cleared event.
        ServiceRegistry.getInstance().clearSessions();
        updateWakeLock(false);
        for (Listener listener : appListeners()) {
            listener.onServerStateChanged(false);
        }
        for (ServerStateListener listener : stateListeners) {
            listener.onServerStatusChanged(false, null);
            listener.onServerStopped();
        }
    }

    /**
     * When the chosen interfaces no longer match the addresses the running server listens on, the
     * server starts again on the new ones; {@code notify} tells the address listeners.
     */
    public void updateInterfaces(boolean notify) {
        // List.equals compares the fresh addresses with the running ones in order, using
        // NetworkAddress.equals on host and port, so a different order also counts as a change.
        if (!isRunning() || readBindAddresses().equals(bindAddresses)) {
            return;
        }
        // A restart is a stop followed by a start, so listeners see a stop and then a start
        // result; if the start fails the server stays stopped.
        stopServer();
        startServer();
        // Address listeners hear onAddressesChanged even when the restart failed.
        if (notify) {
            for (AddressListener listener : serverListeners) {
                listener.onAddressesChanged();
            }
        }
    }

    /** A partial wake lock is held while the server runs with the setting on. */
    private void updateWakeLock(boolean enabled) {
        boolean hold = enabled && isRunning();
        // Returns when the lock state already matches, which keeps acquire and release paired:
        // enabling while the lock is held does nothing.
        if (hold == (wakeLock != null)) {
            return;
        }
        if (hold) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ftpserver:server");
            // acquire without a timeout holds the lock until this method releases it.
            wakeLock.acquire();
        } else {
            wakeLock.release();
            wakeLock = null;
        }
        // Fires only when the lock was actually taken or released.
        for (Listener listener : appListeners()) {
            listener.onStatusChanged();
        }
    }

    /** The certificate that the app ships, copied where the server can read it. */
    private SslConfiguration createSslConfiguration() throws Exception {
        // The asset is copied again on every SSL start and overwrites the earlier copy, because
        // the factory reads the keystore from a File.
        File keystore = new File(getFilesDir(), KEYSTORE);
        try (InputStream in = getAssets().open(KEYSTORE); OutputStream out = new FileOutputStream(keystore)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        SslConfigurationFactory factory = new SslConfigurationFactory();
        factory.setKeystoreFile(keystore);
        factory.setKeystoreType("PKCS12");
        factory.setKeystorePassword(KEYSTORE_PASSWORD);
        return factory.createSslConfiguration();
    }

    /** Tells the registry of each client that comes and goes, and logs each command while logging is on. */
    private class ServerFtplet extends DefaultFtplet {

        @Override
        public FtpletResult onConnect(FtpSession session) {
            // Stores the SessionInfo on the session itself, so onDisconnect can remove that same
            // instance.
            SessionInfo info = new SessionInfo(session.getSessionId().toString(),
                    session.getClientAddress().getAddress().getHostAddress());
            session.setAttribute(SessionInfo.class.getName(), info);
            ServiceRegistry.getInstance().addSession(info);
            return FtpletResult.DEFAULT;
        }

        @Override
        public FtpletResult onDisconnect(FtpSession session) {
            // The registry matches sessions by identity, so only the stored attribute removes the
            // right entry; a new SessionInfo would match nothing.
            ServiceRegistry.getInstance().removeSession((SessionInfo) session.getAttribute(SessionInfo.class.getName()));
            return FtpletResult.DEFAULT;
        }

        @Override
        public FtpletResult afterCommand(FtpSession session, FtpRequest request, FtpReply reply) {
            // The flag is checked on each command, so turning logging on or off applies from the
            // next command.
            if (logEnabled) {
                // Before login the session has no user, so the logged name is empty.
                String username = session.getUser() != null ? session.getUser().getName() : "";
                String time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
                int code = reply.getCode();
                // Reply codes below 400 count as success: 230 gives result 1 and 530 gives 0. Ids
                // count up from 1 within each service instance.
                ServiceRegistry.getInstance().addLog(new FtpLog(logIds.incrementAndGet(), username, time,
                        code < 400 ? 1 : 0, code, request.getCommand(), request.getArgument()));
            }
            return FtpletResult.DEFAULT;
        }
    }
}
