/*
 * Keeps the single application instance for static access and owns the one binding to FtpService.
 * The first listener added starts the bind. When the connection arrives every registered listener
 * learns of the service, and listeners added afterwards are told at once. FtpService reads this
 * same listener list to send its own events.
 */
package net.xnano.android.ftpserver;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.xnano.android.ftpserver.service.FtpService;

/**
 * The app binds FtpService once a screen follows it, and hands the service's events on to the
 * screens that listen.
 */
public class MainApplication extends Application {

    private static MainApplication instance;

    /**
     * Copy-on-write so the service can iterate the list on its threads while screens add or remove
     * listeners.
     */
    private final List<FtpService.Listener> serviceListeners = new CopyOnWriteArrayList<>();
    private FtpService ftpService;
    /**
     * True once bindService has succeeded, so later listeners wait for the pending connection
     * instead of binding again.
     */
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast to the local binder works only because the service runs in the same
            // process.
            ftpService = ((FtpService.LocalBinder) binder).getService();
            for (FtpService.Listener listener : serviceListeners) {
                listener.onServiceConnected(true, ftpService);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // bound stays true here. The binding itself remains, and the platform calls
            // onServiceConnected again if the service comes back.
            ftpService = null;
            for (FtpService.Listener listener : serviceListeners) {
                listener.onServiceConnected(false, null);
            }
        }
    };

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so getInstance returns null before the application has been created.
        instance = this;
    }

    public FtpService getFtpService() {
        return ftpService;
    }

    public List<FtpService.Listener> getServiceListeners() {
        return serviceListeners;
    }

    public void addServiceListener(FtpService.Listener listener) {
        serviceListeners.add(listener);
        // A listener added after the connection hears of the service at once. One added while the
        // bind is pending hears of it later from onServiceConnected.
        if (ftpService != null) {
            listener.onServiceConnected(true, ftpService);
        } else if (!bound) {
            bound = bindService(new Intent(this, FtpService.class), connection, Context.BIND_AUTO_CREATE);
            // When the bind fails, bound stays false so the next listener tries again, and this
            // listener is told of the failure at once.
            if (!bound) {
                listener.onServiceConnected(false, null);
            }
        }
    }

    public void removeServiceListener(FtpService.Listener listener) {
        serviceListeners.remove(listener);
    }

    public void sendServiceIntent(Intent intent) {
        // startService puts the service into the started state, which keeps it alive after every
        // binding is gone. FtpService.onStartCommand handles the intent's action.
        startService(intent);
    }
}
