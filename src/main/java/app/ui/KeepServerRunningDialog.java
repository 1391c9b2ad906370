/*
 * Shows a settings panel that helps keep the server running: one row asks Android to exempt the
 * app from battery optimization, and a switch turns a wake lock on or off. onCreateView builds
 * both rows, restores the switch from preferences, and registers the dialog as a state listener on
 * the service if one exists; onDestroyView removes it again. onResume re-reads the exemption state
 * each time the panel becomes visible, so the button is up to date after the user returns from the
 * system settings screen. Wake-lock changes are saved to preferences first and then sent to the
 * service through the application.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import listener.ServerStateListener;

import net.xnano.android.ftpserver.MainApplication;
import net.xnano.android.ftpserver.R;
import net.xnano.android.ftpserver.service.FtpService;

import util.PrefsHelper;
import util.SdkChecks;

import install.InstallSource;

import installer.InstallerDetector;

import activity.BaseActivity;

public class KeepServerRunningDialog extends BaseDialogFragment implements ServerStateListener {

    /**
     * Host activity, set in onCreateView and null before it; used for help dialogs, toasts and to
     * reach the application and its service.
     */
    BaseActivity activity;
    /**
     * Assigned only on API 23 and up; onResume touches it only under the same SDK check, so it is
     * set whenever it is used.
     */
    private MaterialButton batteryButton;
    private PowerManager powerManager;
    /**
     * Last toast shown, kept so showToast can cancel it before showing the next.
     */
    private Toast toast;

    public KeepServerRunningDialog() {
        // Required empty public constructor
    }

    private void closeDialog(View v) {
        dismiss();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void onBatteryOptimizationClicked(View view, View v) {
        InstallerDetector installerDetector = new InstallerDetector();
        boolean success = false;
        // Play Store installs skip the direct request and go to the general settings screen
        if (installerDetector.getInstallSource() != InstallSource.InstallSourceType.PLAY_STORE) {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:net.xnano.android.ftpserver"));
            if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
                startActivity(intent);
                success = true;
            }
        }
        if (!success) {
            if ((new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)).resolveActivity(view.getContext().getPackageManager()) != null) {
                String msg = getString(R.string.msg_req_battery_optimization, getString(R.string.app_name));
                showToast(msg, Toast.LENGTH_LONG);
                startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
            }
        }
    }

    /**
     * The preference is written before the service intent is sent. setupWakeLock reads the same
     * key to restore the switch. The extra carries the new value.
     */
    private void onWakeLockToggled(CompoundButton buttonView, boolean isChecked) {
        PrefsHelper.putBoolean(getContext(), "xnano.ftpserver.WakeLock", isChecked);
        Intent intent = new Intent(getContext(), FtpService.class);
        intent.putExtra(FtpService.EXTRA_WAKE_LOCK, isChecked);
        MainApplication app = (MainApplication) activity.getApplication();
        app.sendServiceIntent(intent);
    }

    private void refreshState() {

    }

    private void setupBatteryOptimization(View view) {
        if (SdkChecks.isAtLeast(Build.VERSION_CODES.M)) {
            // Both click handlers need API 23, so they are attached only there; on older devices
            // the whole row is hidden instead.
            view.findViewById(R.id.iv_battery_optimization).setOnClickListener(this::showBatteryHelp);
            batteryButton = view.findViewById(R.id.button_battery_optimization);
            batteryButton.setOnClickListener(v -> onBatteryOptimizationClicked(view, v));
        } else {
            view.findViewById(R.id.ll_battery_optimization).setVisibility(View.GONE);
        }
    }

    private void setupWakeLock(View view) {
        view.findViewById(R.id.iv_wave_lock_help).setOnClickListener(v -> showWakeLockHelp(v));
        SwitchMaterial wakeLockSwitch = view.findViewById(R.id.sw_wake_lock);
        // The stored value is applied before the listener is attached, so restoring it does not
        // call onWakeLockToggled and resend the intent.
        wakeLockSwitch.setChecked(PrefsHelper.getBoolean(getContext(), "xnano.ftpserver.WakeLock", false));
        wakeLockSwitch.setOnCheckedChangeListener(this::onWakeLockToggled);
    }

    /**
     * Resolves the message resource and delegates; a null listener lets the OK button simply close
     * the dialog. The returned dialog is already showing.
     */
    public AlertDialog showHelpDialog(int titleId, int messageId, DialogInterface.OnClickListener positiveListener) {
        return buildHelpDialog(titleId, getString(messageId), positiveListener);
    }

    public AlertDialog buildHelpDialog(int titleId, String message, DialogInterface.OnClickListener positiveListener) {
        return new AlertDialog.Builder(activity)
                .setTitle(titleId)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, positiveListener)
                .show();
    }

    /**
     * Cancelling the previous toast makes a new message replace the old one instead of queuing
     * behind it.
     */
    protected void showToast(String message, int length) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(activity, message, length);
        toast.show();
    }

    @Override
    public void onServerStatusChanged(boolean isRunning, String failReason) {
        // Any exception from the refresh is ignored, so a status callback never throws back into
        // the service.
        try {
            refreshState();
        } catch (Exception ignored){}
    }

    @Override
    public void onServerStarted(boolean isSSL) {

    }

    @Override
    public void onServerStopped() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_dialog_keep_server_running, container, false);

        // The host must be a BaseActivity; any other activity makes this cast throw.
        activity = (BaseActivity) getActivity();
        powerManager = (PowerManager) layout.getContext().getSystemService(Context.POWER_SERVICE);

        Toolbar toolbar = layout.findViewById(R.id.toolbar);
        toolbar.setSubtitle(R.string.setting_keep_server_running);
        // The back arrow appears only when the host asks for it, and tapping it dismisses this
        // dialog.
        if (activity.shouldShowBackButton()) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(this::closeDialog);
        }

        setupBatteryOptimization(layout);
        setupWakeLock(layout);

        refreshState();

        // Registration happens only if the service exists at this moment; a service created later
        // will not notify this dialog.
        FtpService ftpService = ((MainApplication) activity.getApplication()).getFtpService();
        if(ftpService != null) {
            ftpService.addStateListener(this);
        }

        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Mirrors the registration in onCreateView; exceptions, such as a null activity, are
        // ignored.
        try {
            FtpService ftpService = ((MainApplication) activity.getApplication()).getFtpService();
            if(ftpService != null) {
                ftpService.removeStateListener(this);
            }
        } catch (Exception ignored){}
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showBatteryHelp(View view) {
        showHelpDialog(R.string.app_name, R.string.battery_optimization_help, null);
    }

    private void showWakeLockHelp(View view) {
        showHelpDialog(R.string.app_name, R.string.wave_lock_help, null);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (SdkChecks.isAtLeast(Build.VERSION_CODES.M)) {
            // Example: if the app is already exempt, the button reads OK with a done icon and is
            // disabled; otherwise it shows the settings text, icon 0 clears any icon, and it stays
            // enabled.
            boolean isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations("net.xnano.android.ftpserver");
            batteryButton.setText(isIgnoringBatteryOptimizations ? android.R.string.ok : R.string.msg_default_open_application_settings);
            batteryButton.setIconResource(isIgnoringBatteryOptimizations ? R.drawable.ic_done_white_24dp : 0);
            batteryButton.setEnabled(!isIgnoringBatteryOptimizations);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // The dialog is expanded only when it is a bottom sheet, so the full panel shows without
        // dragging.
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
