/*
 * Shared static helpers for the Robolectric tests. launch binds a freshly created FtpService and
 * sets up MainActivity, storing both in the static fields that the other helpers and the tests
 * read. tearDown must run after each test to stop them and clear those fields. Intents that the
 * app starts the service with are not delivered on their own: deliverServiceIntents passes them
 * on, and idle runs the main looper so that posted work completes.
 */
package net.xnano.android.ftpserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import data.UserRepository;
import model.UserAccount;
import net.xnano.android.ftpserver.service.FtpService;

/** Plays Android's part for the tests: the bound and started service, the main looper, the launch. */
final class Harness {

    /**
     * Set by bindableService and cleared by tearDown; tests reach the running server through it.
     */
    static FtpService service;
    /**
     * Set by launch and cleared by tearDown; tests replace it when they build the activity again.
     */
    static ActivityController<MainActivity> controller;

    private Harness() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The service that Android creates when the app binds FtpService. */
    static FtpService bindableService() {
        service = Robolectric.buildService(FtpService.class).create().get();
        // Registers the binder from onBind, so a bindService call for FtpService connects to this
        // same instance.
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), FtpService.class), service.onBind(null));
        return service;
    }

    static MainActivity launch() {
        // The service is made bindable before setup, so a bind made while the activity starts
        // reaches it.
        bindableService();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Hands each intent that the app started FtpService with to the service, as Android would. */
    static void deliverServiceIntents() {
        // Empties the queue of started-service intents, passing each to the service with flags 0
        // and start id 1; getNextStartedService returns null once the queue is empty.
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            service.onStartCommand(intent, 0, 1);
        }
        idle();
    }

    static void idle() {
        // Runs the tasks due within the next 300 ms of looper time, including delayed ones
        // scheduled that far ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 250 times with 20 ms sleeps, about 5 seconds of real time, and runs the
        // looper between checks so background work can post its results. The final assert fails
        // the test if the condition never held.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
        idle();
    }

    static void tearDown() {
        if (controller != null) {
            // Takes the activity through pause, stop and destroy, so its lifecycle callbacks run
            // before the next test.
            controller.pause().stop().destroy();
            controller = null;
        }
        if (service != null) {
            service.stopServer();
            service = null;
        }
    }

    static int freePort() throws Exception {
        // Port 0 lets the system pick a free port. The socket closes before returning, so the port
        // is free but not reserved.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    static UserAccount addUser(String name, String password, File folder, boolean enabled) {
        UserAccount user = new UserAccount(name, password, enabled);
        // A null folder adds the user with no access paths.
        if (folder != null) {
            user.getAccessPaths().add(folder.getAbsolutePath());
        }
        UserRepository.getInstance().addUser(user);
        return user;
    }

    static void setText(MainActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogMessage() {
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The ports of the home screen set to free ones, then the start button pressed. */
    static void pressStart(MainActivity activity, int port) throws Exception {
        setText(activity, R.id.edt_ftp_port, String.valueOf(port));
        // The passive port is always a newly found free port; only the control port comes from the
        // caller.
        setText(activity, R.id.edt_ftp_passive_port, String.valueOf(freePort()));
        activity.findViewById(R.id.button_start_server).performClick();
        // Delivers the start intent, so the service has actually acted on it before the call
        // returns.
        deliverServiceIntents();
    }
}
