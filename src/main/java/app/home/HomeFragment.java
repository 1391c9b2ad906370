/*
 * Drives the FTP server's home screen. It loads the saved port, passive port, idle timeout, FTP
 * mode, interface, native-port and email settings into the inputs. When the user starts the server
 * it checks those values and writes them back to preferences. It listens to the application's
 * service connection, the FTP service's state and server events, and the session registry, and
 * redraws the status text, the bind address rows and the session list from those callbacks.
 * Address and session events redraw after a 200 ms post, while state events redraw at once.
 * Listeners added in onCreateView, startServer and the service callbacks are removed in
 * onDestroyView.
 */
package app.home;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import adapter.ModeAdapter;
import adapter.SessionAdapter;

import base.BaseFragment;

import config.FtpModeStore;

import data.ServiceRegistry;
import data.UserRepository;

import dialog.HostInfoDialog;

import app.ui.AutomationSettingsDialog;
import app.ui.KeepServerRunningDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import listener.AddressListener;
import listener.ServerStateListener;
import listener.SessionListener;

import manager.NetworkInterfaceManager;

import model.ModeItem;
import model.NetworkAddress;
import model.SessionInfo;
import model.UserAccount;

import net.xnano.android.ftpserver.MainActivity;
import net.xnano.android.ftpserver.MainApplication;
import net.xnano.android.ftpserver.R;
import net.xnano.android.ftpserver.service.FtpService;

import network.NetworkInterfaceInfo;

import util.AddressUtils;
import util.CommandUtils;
import util.PrefsHelper;
import util.SdkChecks;

/**
 * Abstract base that receives every switch, click, session, state, address and service callback
 * itself. Subclasses add their own views through the two abstract hooks, and newInstance builds
 * the ServerOptionsFragment subclass.
 */
public abstract class HomeFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, SessionListener, ServerStateListener, AddressListener, FtpService.Listener {
    /**
     * Written by newInstance straight onto the instance, not into the arguments Bundle. A fragment
     * the framework re-creates from saved state therefore starts with false.
     */
    protected boolean autoStart;
    private ViewGroup bindAddressContainer;
    private AppCompatSpinner ftpModeSpinner;
    private View keepRunningWarning;
    private View automationWarning;
    private EditText ftpPortInput;
    private EditText passivePortInput;
    private View passivePortInfoButton;
    private EditText idleTimeoutInput;
    private SwitchMaterial nativePortSwitch;
    private MaterialTextView statusText;
    private RecyclerView sessionsList;
    private SessionAdapter sessionAdapter;
    private ModeAdapter modeAdapter;
    private TextView interfacesValue;
    private PowerManager powerManager;
    /**
     * Backs the mode spinner, so list positions are spinner positions. It is rebuilt on every
     * onCreateView: FTP always comes first, and FTPS and FTPES are added only on JELLY_BEAN_MR2
     * and later.
     */
    private final List<ModeItem> modes = new ArrayList<>();

    /**
     * Called first in onCreateView with the freshly inflated root, before this class looks up its
     * own views.
     */
    abstract void initViews(View view);
    /**
     * Receives the running state from refreshServiceState, and true from startServer right after a
     * start is requested.
     */
    abstract void setControlsEnabled(boolean enabled);

    /**
     * Adds one clickable row to the container. The address text uses a scheme string picked from
     * the stored FTP mode, and the icon depends on whether AddressUtils reports the address as
     * private or public.
     */
    private void addAddressItem(ViewGroup container, final String address, final int port) {
        View itemAddress = LayoutInflater.from(activity).inflate(R.layout.item_address, container, false);
        MaterialButton hostButton = itemAddress.findViewById(R.id.item_address_host);
        AppCompatImageView iconImage = itemAddress.findViewById(R.id.item_address_icon);
        // Read on every call, so redrawn rows follow the mode saved at redraw time, not the mode
        // the server started with.
        ModeItem.FtpMode ftpMode = FtpModeStore.getFtpMode(appContext.getApplicationContext());
        // FTPS and FTPES get their own scheme strings, and every other mode falls back to the
        // plain one. Address and port are passed as the format arguments.
        String fullAddress = getString(ftpMode == ModeItem.FtpMode.FTPS? R.string.host_schema_ftps : ftpMode == ModeItem.FtpMode.FTPES? R.string.host_schema_ftpes : R.string.host_schema,address,port);
        SpannableString spanString = new SpannableString(fullAddress);
        spanString.setSpan(new UnderlineSpan(), 0,spanString.length(),0);
        hostButton.setText(spanString);
        hostButton.setOnClickListener(v -> showHostInfoDialog(address, port, v));
        iconImage.setImageResource(AddressUtils.isPrivateAddress(address)?
            R.drawable.ic_settings_ethernet_black_24dp : R.drawable.ic_public_black_24dp);
        container.addView(itemAddress);
    }

    /**
     * Shows a non-cancelable loading dialog, lists the network interfaces on a background thread,
     * then posts back to the main looper to swap in a multi-choice dialog. Edits only reach
     * preferences through the OK or All buttons.
     */
    private void showInterfacePicker() {
        // Bound to the main looper because the worker thread has no looper and dialogs must be
        // shown on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        final AlertDialog dlg = new AlertDialog.Builder(requireContext())
            .setTitle(R.string.interfaces)
            .setMessage(R.string.loading)
            .setCancelable(false)
            .show();
        new Thread() {
            @Override
            public void run() {
                // A mutable copy of the saved names. onChoice edits it and onSave persists it, so
                // closing the dialog any other way drops the edits.
                final ArrayList<String> choices = new ArrayList<>(
                    PrefsHelper.getStringSet(requireContext(), "xnano.ftpserver.Interfaces"));
                final List<NetworkInterfaceInfo> interfaceInfos =
                    NetworkInterfaceManager.INSTANCE.getInterfaces();
                // Three parallel arrays indexed like interfaceInfos, so the dialog's which index
                // maps straight to ifNames[which].
                final boolean[] ifCheck = new boolean[interfaceInfos.size()];
                final String[] options = new String[interfaceInfos.size()];
                final String[] ifNames = new String[interfaceInfos.size()];
                log.debug("+++ choices pref: " + choices);
                for (int i = 0; i < interfaceInfos.size(); i++) {
                    NetworkInterfaceInfo ifc = interfaceInfos.get(i);
                    // Stores the name and tests it in one step. A saved name whose interface no
                    // longer exists is shown nowhere, yet stays in choices and is saved again on
                    // OK.
                    ifCheck[i] = choices.contains(ifNames[i] = ifc.getName());
                    options[i] = getString(R.string.format_ifname_choice,ifNames[i],ifc.getDescription());
                    log.debug("+++ Prepare choice: " + ifNames[i] + ", ifCheck: " + ifCheck[i]);
                }
                handler.post(() -> showDialog(dlg, options, ifCheck, ifNames, choices));
            }

            private void showDialog(final AlertDialog dlg, final String[] options,
                                    final boolean[] ifCheck, final String[] ifNames, final ArrayList<String> choices) {
                // Removes the loading dialog before the real one appears, so the two are never
                // stacked.
                dlg.dismiss();
                new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.interfaces)
                    .setMultiChoiceItems(options, ifCheck, (dialog, which, isChecked) -> onChoice(ifNames, choices, dialog, which, isChecked))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> onSave(choices, dialog, which))
                    .setNeutralButton(R.string.all, (dialog, which) -> onAll(dialog, which))
                    .show();
            }

            // Mirrors each checkbox toggle into choices. Unchecking removes a single occurrence of
            // the name.
            private void onChoice(String[] ifNames, ArrayList<String> choices, DialogInterface dlg, int which, boolean isChecked) {
                String choicesText = ifNames[which];
                log.debug("+++ on choice[" + which + "] " + choicesText + " checked=" + isChecked);
                if (isChecked) {
                    choices.add(choicesText);
                } else {
                    choices.remove(choicesText);
                }
            }

            private void onSave(ArrayList<String> choices, DialogInterface dlg, int which) {
                log.debug("+++ Save the choices");
                // The TreeSet drops duplicates and sorts the names, so the label reads
                // alphabetically. Example: choices [wlan0, eth0, wlan0] becomes {eth0, wlan0}.
                Set<String> interfaces = Collections.synchronizedSortedSet(new TreeSet<>(choices));
                PrefsHelper.putStringSet(requireContext(), "xnano.ftpserver.Interfaces", interfaces, true);
                // Passes the new set so the label does not re-read the preference. If nothing is
                // checked an empty set is stored; the key then exists, so the label shows an empty
                // string instead of the All text.
                refreshInterfaces(interfaces);
            }

            // Deleting the key is what makes refreshInterfaces show the All text again.
            private void onAll(DialogInterface dlg, int which) {
                PrefsHelper.remove(requireContext(), "xnano.ftpserver.Interfaces");
                refreshInterfaces(null);
            }
        }.start();
    }

    /**
     * Starts only if autoStart is set, the StartOnAppStarts preference is on, and the server is
     * not already running. autoStart is used once, so a view built again does not start it again.
     */
    private void autoStartService() {
        if (autoStart) {
            autoStart = false;
            // A null service means the app is not bound yet, and that counts as not running.
            FtpService ftpService = ((MainApplication) appContext).getFtpService();
            boolean started = ftpService != null && ftpService.isRunning();
            if (!started && PrefsHelper.isEnabled(appContext.getApplicationContext(), "xnano.ftpserver.StartOnAppStarts")) {
                    startServer();
            }
        }
    }

    /**
     * Passes host and port under the HOST and PORT keys. The child fragment manager ties the
     * dialog to this fragment.
     */
    private void showHostInfoDialog(String address, int port, View v) {
        HostInfoDialog hostInfoDialog = new HostInfoDialog();
        Bundle args = new Bundle();
        args.putString("HOST", address);
        args.putInt("PORT", port);
        hostInfoDialog.setArguments(args);
        hostInfoDialog.show(getChildFragmentManager(), HostInfoDialog.class.getName());
    }

    /**
     * Runs 200 ms after a session event, so the activity may be finishing by then and the check
     * skips the redraw. Otherwise it swaps in the registry's current sessions and redraws the
     * whole list.
     */
    private void refreshSessions() {
        if (activity != null && !activity.isFinishingOrDestroyed()) {
            sessionAdapter.setSessions(ServiceRegistry.getInstance().getSessions());
            sessionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both dialog handlers ignore their arguments and open the users screen through MainActivity.
     */
    private void openUserSettings(DialogInterface dialog, int which) {
        ((MainActivity) activity).openUsers();
    }

    /**
     * Opens the same screen as openUserSettings.
     */
    private void openAccessSettings(DialogInterface dialog, int which) {
        ((MainActivity) activity).openUsers();
    }

    /**
     * Forwards the icon button's click to the row, so the icon and the row open the same dialog.
     */
    private static void clickKeepRunningRow(View tv, View ib) {
        tv.performClick();
    }

    private void showKeepRunningInfo(View v) {
        new KeepServerRunningDialog().show(getChildFragmentManager(), KeepServerRunningDialog.class.getName());
    }

    /**
     * Same forwarding as clickKeepRunningRow, for the automation row.
     */
    private static void clickAutomationRow(View tv, View ib) {
        tv.performClick();
    }

    private void showAutomationSettings(View v) {
        new AutomationSettingsDialog().show(getChildFragmentManager(), AutomationSettingsDialog.class.getName());
    }

    /**
     * Swallows any exception from the redraw, so a delayed post cannot crash the UI thread.
     */
    private void refreshStatusSafely() {
        try {
            refreshServiceState();
        } catch (Exception e) {
            // ignore this error
        }
    }

    /**
     * Returns the concrete ServerOptionsFragment with an empty arguments Bundle. autoStart is set
     * on the instance after the Bundle is attached.
     */
    public static ServerOptionsFragment newInstance(boolean autoStart) {
        Bundle args = new Bundle();
        ServerOptionsFragment homeFragment = new ServerOptionsFragment();
        homeFragment.setArguments(args);
        homeFragment.autoStart = autoStart;
        return homeFragment;
    }

    /**
     * Posts a session-list redraw 200 ms later on the list's own handler.
     */
    private void scheduleRefresh() {
        sessionsList.removeCallbacks(null);
        sessionsList.postDelayed(this::refreshSessions, 200);
    }

    /**
     * With no saved key the label is the All text. Otherwise it joins the given set, or the saved
     * set when null is passed; for example {eth0, wlan0} shows "eth0, wlan0". A bound service is
     * then told to update its interfaces, and when unbound nothing is sent.
     */
    private void refreshInterfaces(Set<String> interfaces) {
        boolean hasCustomInterfaces = PrefsHelper.contains(requireContext(), "xnano.ftpserver.Interfaces");
        String labelText = !hasCustomInterfaces? getString(R.string.all) :
            String.join(", ", interfaces == null? PrefsHelper.getStringSet(requireContext(),
                "xnano.ftpserver.Interfaces") : interfaces);
        interfacesValue.setText(labelText);
        FtpService ftpService = ((MainApplication) appContext).getFtpService();
        if (ftpService != null) {
            ftpService.updateInterfaces(true);
        }
    }

    /**
     * Redraws the screen from the live service state. The address rows are removed and rebuilt
     * each time, so repeated calls never stack duplicate rows.
     */
    private void refreshServiceState() {
        FtpService ftpService = ((MainApplication) appContext).getFtpService();
        boolean started = ftpService != null && ftpService.isRunning();
        statusText.setText(started?
            R.string.service_running_on_addresses : R.string.service_not_running);
        bindAddressContainer.removeAllViews();
        if (started) {
            List<NetworkAddress> networks = ftpService.getBindAddresses();
            for (NetworkAddress network : networks) {
                addAddressItem(bindAddressContainer, network.host, network.port);
                if (network.mapped && !TextUtils.isEmpty(network.externalHost)) {
                    addAddressItem(bindAddressContainer, network.externalHost, network.port);
                }
            }
        }
        setControlsEnabled(started);
        // Server settings can be edited only while the server is stopped.
        ftpPortInput.setEnabled(!started);
        idleTimeoutInput.setEnabled(!started);
        nativePortSwitch.setEnabled(!started);
        ftpModeSpinner.setEnabled(!started);
        // The info button reads passive port details from the running service, so it is shown only
        // while running.
        passivePortInfoButton.setVisibility(started? View.VISIBLE : View.GONE);
        // The passive port also stays locked while the router auto-open preference is on.
        passivePortInput.setEnabled(!started && !PrefsHelper.isEnabled(getContext(),
            "xnano.ftpserver.AutoOpenRouterPort"));
    }

    /**
     * Posts on the port input's handler. If a callback arrives before onCreateView has set
     * ftpPortInput, the resulting exception is caught here.
     */
    private void scheduleStatusRefresh() {
        try {
            ftpPortInput.removeCallbacks(null);
            ftpPortInput.postDelayed(this::refreshStatusSafely, 200);
        } catch (Exception e) {
            // Ignore this error
        }
    }

    /**
     * Address changes wait 200 ms before the redraw.
     */
    @Override
    public void onAddressesChanged() {
        scheduleStatusRefresh();
    }

    /**
     * Opened, cleared and closed sessions all go through the delayed session redraw.
     */
    @Override
    public void onSessionOpened(SessionInfo s) {
        scheduleRefresh();
    }

    @Override
    public void onSessionsCleared() {
        scheduleRefresh();
    }

    /**
     * Redraws first. On success the fragment subscribes to server events; on failure it
     * unsubscribes and shows the reason, unless the reason is null.
     */
    @Override
    public void onServerStartResult(boolean success, String failReason) {
        refreshServiceState();
        FtpService ftpService = ((MainApplication) appContext).getFtpService();
        if (ftpService != null) {
            if (success) {
                ftpService.addServerListener(this);
            } else {
                ftpService.removeServerListener(this);
                if (failReason != null) {
                    showError(failReason);
                }
            }
        }
    }

    @Override
    public void onSessionClosed(SessionInfo s) {
        scheduleRefresh();
    }

    @Override
    public void onBindAddressUpdated(NetworkAddress network) {
        scheduleStatusRefresh();
    }

    @Override
    public void onServerStateChanged(boolean success) {
        refreshServiceState();
    }

    @Override
    public void onServiceConnected(boolean success, FtpService ftpService) {
        if (success && ftpService != null) {
            ftpService.addStateListener(this);
            refreshServiceState();
        }
    }

    @Override
    public void onAddressResult(boolean success, String failReason, NetworkAddress network) {
        scheduleStatusRefresh();
    }

    /**
     * Toggles the server: it validates and starts when stopped, and stops when running. Checks run
     * in a fixed order and only the first failure is shown: an enabled user, an access path, a
     * parseable port, no reserved port, the port range, then the idle timeout.
     */
    protected void startServer() {
        FtpService ftpService = ((MainApplication) appContext).getFtpService();
        boolean started = ftpService != null && ftpService.isRunning();
        if (!started) {
            List<UserAccount> users = UserRepository.getInstance().getUsers();
            boolean hasActiveUser = false;
            for (UserAccount user : users) {
                if (user.isEnabled()) {
                    hasActiveUser = true;
                    break;
                }
            }
            if (!hasActiveUser) {
                showMessage(R.string.error,R.string.msg_no_user_active,
                    (dialog, which) -> openUserSettings(dialog,which));
                return;
            }
            boolean hasActivePaths = false;
            // Passes if any account, enabled or not, has at least one access path.
            for (UserAccount user : users) {
                if (!user.getAccessPaths().isEmpty()) {
                    hasActivePaths = true;
                    break;
                }
            }
            if (!hasActivePaths) {
                showMessage(R.string.error, R.string.msg_no_access_path_active,
                    (dialog, which) -> openAccessSettings(dialog,which));
                return;
            }
            // Text that does not parse stays -1 and is reported as an invalid port. Example: "abc"
            // gives -1, and a typed "-1" gives the same message.
            int portNumber = -1;
            try {
                portNumber = Integer.parseInt(ftpPortInput.getText().toString());
            } catch (NumberFormatException e) {
                // Ignore this format exception
            }
            if (portNumber == -1) {
                showMessage(R.string.error, R.string.msg_invalid_port,null);
                return;
            }
            // A blank or bad passive port stays -1. It passes the range check and is not saved, so
            // the stored value is kept.
            int pasvPortNumber = -1;
            try {
                pasvPortNumber = Integer.parseInt(passivePortInput.getText().toString());
            } catch (Exception e) {
                // Ignore this error
            }
            int minTimeout = getResources().getInteger(R.integer.minimum_ftp_idle_timeout);
            // A blank timeout stays -1, so it fails the minimum check whenever the minimum
            // resource is 0 or more.
            int idleTimeout = -1;
            try {
                idleTimeout = Integer.parseInt(idleTimeoutInput.getText().toString());
            } catch (Exception e) {
                // Ignore this error
            }
            // Example: port "21" parses to 21, which is below 1024, so the reserved-port message
            // is shown. A negative value such as "-5" also lands here.
            if (portNumber < 1024) {
                showMessage(R.string.error, R.string.msg_using_reserved_port, null);
                return;
            }
            // The passive port is checked only against the upper bound.
            if (portNumber > 65535 || pasvPortNumber > 65535) {
                showMessage(R.string.error, R.string.msg_out_of_range_port,null);
                return;
            }
            if (idleTimeout < minTimeout) {
                showMessageText(R.string.error, getString(
                    R.string.msg_idle_timeout_too_short, minTimeout), null);
                return;
            }
            // Passive port and timeout are saved only when positive. The main port is always saved
            // once every check has passed.
            if (pasvPortNumber > 0) {
                PrefsHelper.putInt(getContext(),
                    "xnano.ftpserver.FtpPassivePort", pasvPortNumber, true);
            }
            if (idleTimeout > 0) {
                PrefsHelper.putInt(getContext(),
                    "xnano.ftpserver.FtpServerTimeout", idleTimeout, true);
            }
            PrefsHelper.putInt(getContext(), "xnano.ftpserver.FtpPort", portNumber, true);
            ServiceRegistry.getInstance().addListener(this);
            ((MainActivity) activity).startFtpServer();
            // Enables the subclass controls right after the start request. refreshServiceState
            // sets the real state once the service reports back.
            setControlsEnabled(true);
            // Failures in this activity hook are ignored, so they cannot undo a start that was
            // already requested.
            try {
                ((MainActivity) activity).onServerStartRequested();
            } catch (Exception ignored) {
                // ignore this error
            }
        } else {
            ((MainActivity) activity).stopFtpServer();
            ((MainActivity) activity).onServerStopRequested();
        }
    }

    /**
     * Handles the native port and email notification switches. Email is saved at once. Native port
     * is saved as true only after a background test succeeds, and as false at once when switched
     * off.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        final int compoundButtonId = compoundButton.getId();
        if (compoundButtonId == R.id.sw_native_port) {
            // Check if the device can be using native port
            if (isChecked) {
                // Created on the UI thread that delivers this callback, so the failure post runs
                // there.
                final Handler handler = new Handler();
                new Thread() {
                    @Override
                    public void run() {
                        // First test: passes if the first element of the command result contains
                        // "nat".
                        Pair<String, String> result =
                            CommandUtils.runCommand("cat /proc/net/ip_tables_names");
                        boolean testSucceed = false;
                        if (result != null && !TextUtils.isEmpty(result.first)) {
                            testSucceed = result.first.contains("nat");
                        }
                        // Second test, run only if the first fails. The result counts as a pass
                        // when its first element is non-null and its second element is empty or
                        // contains "usage:"; a null result fails.
                        if (!testSucceed) {
                            result = CommandUtils.runCommand("ssh");
                            if (result != null && result.first != null && (
                                TextUtils.isEmpty(result.second)
                                    || result.second.contains("usage:"))) {
                                testSucceed = true;
                            } else {
                                // On failure no true is written. Unchecking the switch calls this
                                // method again with false, which writes false.
                                handler.post(() -> showFailure());
                            }
                        }
                        if (testSucceed) {
                            PrefsHelper.putBoolean(getContext(), "xnano.ftpserver.NativePort", true);
                        }
                    }

                    private void showFailure() {
                        nativePortSwitch.setChecked(false);
                        showMessage(R.string.error,
                            R.string.msg_native_port_test_failed, null);
                    }
                }.start();
            } else {
                PrefsHelper.putBoolean(getContext(), "xnano.ftpserver.NativePort", false);
            }
        } else if (compoundButtonId == R.id.sw_email_notification) {
            PrefsHelper.putBoolean(getContext(), "xnano.ftpserver.EnableEmailNotification", isChecked);
        }
    }

    /**
     * Dispatches by view id. The passive port info dialog appears only while the service is bound.
     */
    @Override
    public void onClick(View v) {
        final int clickId = v.getId();
        if (clickId == R.id.button_interfaces) {
            showInterfacePicker();
        } else if (clickId == R.id.ib_native_port) {
            showMessage(R.string.setting_native_port,
                R.string.msg_native_port_help, null);
        } else if (clickId == R.id.iv_passive_port_info) {
            FtpService ftpService = ((MainApplication) appContext).getFtpService();
            if (ftpService != null) {
                showMessageText(R.string.ftp_passive_port,
                    ftpService.getPassivePortInfo(), null);
            }
        }
    }

    /**
     * Inflates the layout, lets the subclass set up its views, and fills every input from
     * preferences. It then registers listeners, redraws, and finally runs the one-time auto start,
     * which reads the port inputs, so it must come last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        log.debug("onCreateView");
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        initViews(root);
        powerManager = (PowerManager) root.getContext().getSystemService(Context.POWER_SERVICE);
        ftpPortInput = root.findViewById(R.id.edt_ftp_port);
        String defaultPort = getString(R.string.default_ftp_port);
        // -1 means no port is saved, so the default port string is shown. The passive port below
        // uses the same rule.
        int prefPort = PrefsHelper.getInt(getContext(), "xnano.ftpserver.FtpPort", -1);
        String port = prefPort != -1? String.valueOf(prefPort) : defaultPort;
        ftpPortInput.setText(port);
        passivePortInfoButton = root.findViewById(R.id.iv_passive_port_info);
        passivePortInfoButton.setOnClickListener(this);
        passivePortInput = root.findViewById(R.id.edt_ftp_passive_port);
        String defaultPassivePort = getString(R.string.default_ftp_passive_port);
        int prefPassivePort = PrefsHelper.getInt(getContext(), "xnano.ftpserver.FtpPassivePort", -1);
        String pasvPort = prefPassivePort != -1? String.valueOf(prefPassivePort) : defaultPassivePort;
        passivePortInput.setText(pasvPort);
        idleTimeoutInput = root.findViewById(R.id.edt_ftp_idle_timeout);
        int defaultTimeout = getResources().getInteger(R.integer.default_ftp_idle_timeout);
        int idleTimeout = PrefsHelper.getInt(getContext(), "xnano.ftpserver.FtpServerTimeout",
            defaultTimeout);
        idleTimeoutInput.setText(String.valueOf(idleTimeout));
        statusText = root.findViewById(R.id.tv_service_status);
        bindAddressContainer = root.findViewById(R.id.tv_service_bind_addresses);
        sessionsList = root.findViewById(R.id.rv_active_sessions);
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        sessionsList.setLayoutManager(llm);
        sessionAdapter = new SessionAdapter(activity, ServiceRegistry.getInstance().getSessions());
        sessionsList.setAdapter(sessionAdapter);
        // Registers for session events so the list can be redrawn. onDestroyView removes this
        // listener.
        ServiceRegistry.getInstance().addListener(this);
        modes.clear();
        modes.add(new ModeItem(getString(R.string.ftp), ModeItem.FtpMode.FTP));
        if (SdkChecks.isAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR2)) {
            modes.add(new ModeItem(getString(R.string.ftps), ModeItem.FtpMode.FTPS));
            modes.add(new ModeItem(getString(R.string.ftpes), ModeItem.FtpMode.FTPES));
        }
        ftpModeSpinner = root.findViewById(R.id.spinner_ftp_mode);
        modeAdapter = new ModeAdapter(activity, modes);
        // Stores the mode by enum ordinal, so the saved value depends on FtpMode's declaration
        // order.
        ftpModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                log.debug("onItemSelected: " + pos);
                // A null item is skipped and nothing is saved.
                ModeItem modeItem = modeAdapter.getItem(pos);
                if (modeItem != null) {
                    PrefsHelper.saveInt(getContext(),"xnano.ftpserver.FTPMode",
                        modeItem.mode.ordinal());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The listener is attached before the adapter and the selection, so restoring the
        // selection also goes through onItemSelected.
        ftpModeSpinner.setAdapter(modeAdapter);
        ModeItem.FtpMode ftpMode = FtpModeStore.getFtpMode(getContext());
        // If the saved mode is not in the list, such as FTPS on a device below JELLY_BEAN_MR2, no
        // selection is set and the spinner stays on FTP.
        for (int i = 0; i < modes.size(); i++) {
            ModeItem mode = modes.get(i);
            if (mode.mode == ftpMode) {
                ftpModeSpinner.setSelection(i);
                break;
            }
        }
        // Writes an explicit false the first time, so the key exists afterwards.
        if (!PrefsHelper.contains(getContext(),
            "xnano.ftpserver.AutoOpenRouterPort")) {
            PrefsHelper.putBoolean(getContext(),
                "xnano.ftpserver.AutoOpenRouterPort", false);
        }
        root.findViewById(R.id.button_interfaces).setOnClickListener(this);
        interfacesValue = root.findViewById(R.id.tv_interfaces_value);
        // Sets the interface label from the saved preference. It also asks a bound service to
        // update its interfaces on every view creation.
        refreshInterfaces(null);
        root.findViewById(R.id.ib_native_port).setOnClickListener(this);
        nativePortSwitch = root.findViewById(R.id.sw_native_port);
        // Restored before the listener is attached, so loading the saved state neither runs the
        // native test nor writes the preference.
        nativePortSwitch.setChecked(PrefsHelper.getBoolean(getContext(),
            "xnano.ftpserver.NativePort", false));
        nativePortSwitch.setOnCheckedChangeListener(this);
        SwitchMaterial emailNotificationSwitch = root.findViewById(R.id.sw_email_notification);
        emailNotificationSwitch.setChecked(PrefsHelper.getBoolean(getContext(),
            "xnano.ftpserver.EnableEmailNotification", false));
        emailNotificationSwitch.setOnCheckedChangeListener(this);
        keepRunningWarning = root.findViewById(R.id.image_view_keep_server_running_warning);
        View tvKeepRunning = root.findViewById(R.id.view_group_keep_server_running);
        // Both warning rows use the same pattern: the icon forwards its click to the row, and the
        // row opens the dialog.
        root.findViewById(R.id.image_button_keep_server_running).setOnClickListener((v) -> clickKeepRunningRow(tvKeepRunning,v));
        tvKeepRunning.setOnClickListener(v -> showKeepRunningInfo(v));
        automationWarning = root.findViewById(R.id.image_view_automation_warning);
        View tvAutomation = root.findViewById(R.id.view_group_automation_more_settings);
        root.findViewById(R.id.image_button_automation_more_settings).setOnClickListener((v) -> clickAutomationRow(tvAutomation,v));
        tvAutomation.setOnClickListener(v -> showAutomationSettings(v));
        ((MainApplication) appContext).addServiceListener(this);
        refreshServiceState();
        // Runs after the inputs are filled, because startServer parses them.
        autoStartService();
        return root;
    }

    /**
     * Removes every listener added by onCreateView, startServer, onServiceConnected and
     * onServerStartResult.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((MainApplication) appContext).removeServiceListener(this);
        FtpService ftpService = ((MainApplication) appContext).getFtpService();
        if (ftpService != null) {
            ftpService.removeServerListener(this);
            ftpService.removeStateListener(this);
        }
        ServiceRegistry.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isIgnoringBatteryOptimizations exists only from API 23, so LOLLIPOP_MR1 and older count
        // as unrestricted. The value is checked on every resume, so a change in system settings
        // shows up when the user returns.
        boolean hasNoBatteryOptimization = SdkChecks.isAtMost(Build.VERSION_CODES.LOLLIPOP_MR1) || powerManager.isIgnoringBatteryOptimizations("net.xnano.android.ftpserver");
        keepRunningWarning.setVisibility(hasNoBatteryOptimization? View.GONE : View.VISIBLE);
        // The automation warning appears only above API R while battery optimization is active.
        // Example: API 31 with optimization on shows both warnings.
        boolean hasAutomatedControl = SdkChecks.isAtMost(Build.VERSION_CODES.R) || hasNoBatteryOptimization;
        automationWarning.setVisibility(hasAutomatedControl? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStatusChanged() {
        refreshServiceState();
    }
}
