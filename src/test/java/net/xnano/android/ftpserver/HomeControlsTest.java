/*
 * Robolectric tests of MainActivity's home-screen controls, run against the FtpService that
 * Harness creates. They cover the network interface picker, the native-port and email switches,
 * the keep-running sheet with its wake lock and battery exemption, the automation sheet, and the
 * address and passive-port info. Settings are checked through PrefsHelper under their stored keys,
 * and server state through Harness's static service. tearDown after each test keeps the activity
 * and server from carrying over.
 */
package net.xnano.android.ftpserver;

import static net.xnano.android.ftpserver.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import app.ui.AutomationSettingsDialog;
import app.ui.KeepServerRunningDialog;
import dialog.HostInfoDialog;
import manager.NetworkInterfaceManager;
import model.NetworkAddress;
import network.NetworkInterfaceInfo;
import util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeControlsTest {

    /**
     * Gives each test a fresh empty folder, which serves as the test user's access path.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void after() {
        tearDown();
    }

    /**
     * Adds an enabled user whose access path is the temp folder, launches the activity, starts the
     * server on free ports and asserts that it runs. Tests that need a live server begin here.
     */
    private MainActivity launchRunning() throws Exception {
        addUser("alice", "secret", folder.getRoot(), true);
        MainActivity activity = launch();
        pressStart(activity, freePort());
        assertTrue(service.isRunning());
        return activity;
    }

    private static Fragment home(MainActivity activity) {
        // The fragment shown in the container; its child fragment manager holds the sheets.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Runs the looper first so that a sheet shown by a click is committed, then finds it by its
     * class name used as the tag. The result is null if no such sheet is shown.
     */
    private static <T extends DialogFragment> T sheet(MainActivity activity, Class<T> type) {
        idle();
        return type.cast(home(activity).getChildFragmentManager().findFragmentByTag(type.getName()));
    }

    /**
     * Collects the host of each address the service is bound to, in the service's order.
     */
    private static List<String> boundHosts() {
        List<String> hosts = new ArrayList<>();
        for (NetworkAddress address : service.getBindAddresses()) {
            hosts.add(address.host);
        }
        return hosts;
    }

    @Test
    public void interfacePickerSavesTheChoiceAndTheServerFollowsIt() throws Exception {
        MainActivity activity = launchRunning();
        activity.findViewById(R.id.button_interfaces).performClick();
        // The picker may appear only after pending work finishes, so the test polls until the
        // latest dialog is an AlertDialog with a list.
        waitFor(() -> latestDialog() instanceof AlertDialog && ((AlertDialog) latestDialog()).getListView() != null);
        AlertDialog picker = (AlertDialog) latestDialog();
        ListView list = picker.getListView();
        List<NetworkInterfaceInfo> interfaces = NetworkInterfaceManager.INSTANCE.getInterfaces();
        assertEquals(interfaces.size(), list.getCount());
        int lo = -1;
        for (int i = 0; i < interfaces.size(); i++) {
            if (interfaces.get(i).getName().equals("lo")) {
                lo = i;
            }
        }
        assertEquals("lo (127.0.0.1)", list.getItemAtPosition(lo));
        shadowOf(list).performItemClick(lo);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("lo", text(activity, R.id.tv_interfaces_value));
        assertTrue(PrefsHelper.getStringSet(activity, "xnano.ftpserver.Interfaces").contains("lo"));
        assertEquals(List.of("127.0.0.1"), boundHosts());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.tv_service_bind_addresses)).getChildCount());

        activity.findViewById(R.id.button_interfaces).performClick();
        // Waits for a new picker, different from the first, before its neutral button is pressed.
        waitFor(() -> latestDialog() != picker && ((AlertDialog) latestDialog()).getListView() != null);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        // The neutral button resets the choice to all interfaces. The label then reads All, and
        // the server binds every address of every interface, in interface order.
        assertEquals("All", text(activity, R.id.tv_interfaces_value));
        List<String> all = new ArrayList<>();
        for (NetworkInterfaceInfo info : interfaces) {
            all.addAll(info.getAddresses());
        }
        assertEquals(all, boundHosts());
    }

    @Test
    public void nativePortAndEmailSwitchesAreCheckedAndSaved() throws Exception {
        MainActivity activity = launch();
        SwitchMaterial nativePort = activity.findViewById(R.id.sw_native_port);
        nativePort.setChecked(true);
        // Turning the native port switch on runs a check whose outcome depends on the host. The
        // wait ends when the setting is saved or when the switch flips back off, and each branch
        // then checks its own outcome.
        waitFor(() -> PrefsHelper.getBoolean(activity, "xnano.ftpserver.NativePort", false) || !nativePort.isChecked());
        if (nativePort.isChecked()) {
            assertTrue(PrefsHelper.getBoolean(activity, "xnano.ftpserver.NativePort", false));
        } else {
            // The default of true here means this assert passes only if false was actually stored.
            assertFalse(PrefsHelper.getBoolean(activity, "xnano.ftpserver.NativePort", true));
            assertEquals(activity.getString(R.string.msg_native_port_test_failed), dialogMessage());
        }
        // The help icon shows its message in a dialog.
        activity.findViewById(R.id.ib_native_port).performClick();
        assertEquals(activity.getString(R.string.msg_native_port_help), dialogMessage());

        // The email switch saves on click, with no wait needed.
        activity.findViewById(R.id.sw_email_notification).performClick();
        assertTrue(PrefsHelper.getBoolean(activity, "xnano.ftpserver.EnableEmailNotification", false));
    }

    @Test
    public void keepRunningSheetHoldsTheWakeLockAndAsksForTheBatteryExemption() throws Exception {
        MainActivity activity = launchRunning();
        View warning = activity.findViewById(R.id.image_view_keep_server_running_warning);
        // With the server running and no battery exemption, both warning icons show. They are
        // expected to disappear at the end of the test, once the exemption is granted.
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_view_automation_warning).getVisibility());
        activity.findViewById(R.id.image_button_keep_server_running).performClick();
        KeepServerRunningDialog sheet = sheet(activity, KeepServerRunningDialog.class);

        SwitchMaterial wakeLock = sheet.requireView().findViewById(R.id.sw_wake_lock);
        // Each change of the wake lock switch is saved and sent to the service as an intent, which
        // the test delivers by hand. The latest wake lock is held while the switch is on and
        // released while it is off.
        wakeLock.setChecked(true);
        deliverServiceIntents();
        assertTrue(PrefsHelper.getBoolean(activity, "xnano.ftpserver.WakeLock", false));
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        wakeLock.setChecked(false);
        deliverServiceIntents();
        assertFalse(lock.isHeld());
        wakeLock.setChecked(true);
        deliverServiceIntents();
        // Stopping the server releases the lock even though the setting is still on.
        service.stopServer();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        MaterialButton battery = sheet.requireView().findViewById(R.id.button_battery_optimization);
        // The request intent for this package is made resolvable, so the button can start it
        // directly.
        Intent request = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                android.net.Uri.parse("package:net.xnano.android.ftpserver"));
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "Settings";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(request, settings);
        battery.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started.getAction());
        assertEquals("package:net.xnano.android.ftpserver", started.getDataString());

        // With an installer package recorded for the app, the same button opens the general
        // battery optimization settings instead of the direct request.
        activity.getPackageManager().setInstallerPackageName(activity.getPackageName(), "com.android.vending");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), settings);
        battery.performClick();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Grants the exemption, then pauses and resumes so the screen reads it again. Afterwards
        // the button shows OK and is disabled, and both warnings are hidden.
        shadowOf((PowerManager) activity.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        controller.pause().resume();
        assertEquals(activity.getString(android.R.string.ok), battery.getText().toString());
        assertFalse(battery.isEnabled());
        assertEquals(View.GONE, warning.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.image_view_automation_warning).getVisibility());
    }

    @Test
    public void automationSheetMakesALaunchStartTheServerOnlyOnce() throws Exception {
        addUser("alice", "secret", folder.getRoot(), true);
        // Free ports are saved before launch, so the server started by the next launch uses them.
        PrefsHelper.putInt(app(), "xnano.ftpserver.FtpPort", freePort(), true);
        PrefsHelper.putInt(app(), "xnano.ftpserver.FtpPassivePort", freePort(), true);
        MainActivity activity = launch();
        activity.findViewById(R.id.view_group_automation_more_settings).performClick();
        AutomationSettingsDialog sheet = sheet(activity, AutomationSettingsDialog.class);
        // Turning on start-on-app-start is saved, but it does not start the server during the
        // current launch, as the assert after delivering the intents shows.
        sheet.requireView().findViewById(R.id.sw_start_on_app_starts).performClick();
        assertTrue(PrefsHelper.isEnabled(activity, "xnano.ftpserver.StartOnAppStarts"));
        deliverServiceIntents();
        assertFalse(service.isRunning());

        // A fresh activity replaces the destroyed one while the service instance from the first
        // launch stays. This launch starts the server, and the button reads Stop.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        deliverServiceIntents();
        assertTrue(service.isRunning());
        assertEquals("Stop", text(controller.get(), R.id.button_start_server));

        MainActivity relaunched = controller.get();
        // Stops the server with the button, then detaches and reattaches the home fragment. The
        // server is expected to stay stopped, so rebuilding the fragment's view does not start it
        // again.
        relaunched.findViewById(R.id.button_start_server).performClick();
        deliverServiceIntents();
        Fragment home = home(relaunched);
        relaunched.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        relaunched.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        deliverServiceIntents();
        assertFalse(service.isRunning());
        // After reattaching, the FTP mode spinner offers three choices.
        assertEquals(3, ((Spinner) relaunched.findViewById(R.id.spinner_ftp_mode)).getAdapter().getCount());
    }

    @Test
    public void addressOpensHostInfoAndPassivePortInfoShowsThePort() throws Exception {
        MainActivity activity = launchRunning();
        // The control port that pressStart saved, or -1 if none is stored.
        int port = PrefsHelper.getInt(activity, "xnano.ftpserver.FtpPort", -1);
        ViewGroup addresses = activity.findViewById(R.id.tv_service_bind_addresses);
        // Looks through the address rows for the loopback URL with the saved port. It checks that
        // this row uses the ethernet icon, then clicks its host text to open the host info sheet.
        for (int i = 0; i < addresses.getChildCount(); i++) {
            TextView host = addresses.getChildAt(i).findViewById(R.id.item_address_host);
            if (host.getText().toString().equals("ftp://127.0.0.1:" + port)) {
                ImageView icon = addresses.getChildAt(i).findViewById(R.id.item_address_icon);
                assertEquals(R.drawable.ic_settings_ethernet_black_24dp, shadowOf(icon.getDrawable()).getCreatedFromResId());
                host.performClick();
            }
        }
        HostInfoDialog hostInfo = sheet(activity, HostInfoDialog.class);
        TextView message = hostInfo.requireDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("ftp://127.0.0.1:" + port));

        View passiveInfo = activity.findViewById(R.id.iv_passive_port_info);
        // With the server running, the passive port info icon is visible. Its dialog shows the
        // formatted message with the saved passive port.
        assertEquals(View.VISIBLE, passiveInfo.getVisibility());
        passiveInfo.performClick();
        String passivePort = String.valueOf(PrefsHelper.getInt(activity, "xnano.ftpserver.FtpPassivePort", -1));
        assertEquals(activity.getString(R.string.msg_passive_port_info, passivePort), dialogMessage());
    }
}
