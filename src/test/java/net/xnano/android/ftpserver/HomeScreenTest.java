/*
 * Drives MainActivity's home screen under Robolectric and checks it against a real FTP server on
 * loopback, using Apache Commons Net clients. Each test seeds users through the shared Harness
 * helpers, launches the activity, edits the port, passive port and timeout fields, and then
 * presses the start button. That button switches between start and stop. After each step the test
 * compares service state, status texts, saved preferences and the session and address lists. Every
 * test ends in Harness.tearDown through the @After hook.
 */
package net.xnano.android.ftpserver;

import static net.xnano.android.ftpserver.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPSClient;
import org.apache.commons.net.util.TrustManagerUtils;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.users.UsersFragment;
import data.ServiceRegistry;
import util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void after() {
        tearDown();
    }

    @Test
    public void startsOnTheHomeScreenWithDefaultsAndNotRunning() {
        MainActivity activity = launch();
        // Before any input the screen shows control port 2121, passive port 2122 and a 300 second
        // idle timeout, and the interface list reads All.
        assertEquals("2121", text(activity, R.id.edt_ftp_port));
        assertEquals("2122", text(activity, R.id.edt_ftp_passive_port));
        assertEquals("300", text(activity, R.id.edt_ftp_idle_timeout));
        assertEquals("Not running", text(activity, R.id.tv_service_status));
        assertEquals("Start", text(activity, R.id.button_start_server));
        assertEquals("All", text(activity, R.id.tv_interfaces_value));
    }

    @Test
    public void startButtonRunsAnFtpServerThatServesTheUsersFolderAndStopsIt() throws Exception {
        File root = folder.newFolder("root");
        Files.write(new File(root, "hello.txt").toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        addUser("alice", "secret", root, true);
        MainActivity activity = launch();
        int port = freePort();
        // The timeout is set to a value other than the default, so the saved 120 checked below can
        // only have come from this field.
        setText(activity, R.id.edt_ftp_idle_timeout, "120");
        pressStart(activity, port);

        assertTrue(service.isRunning());
        assertEquals("Running on:", text(activity, R.id.tv_service_status));
        assertEquals("Stop", text(activity, R.id.button_start_server));
        // A successful start saves both the chosen port and the timeout; the -1 fallback makes a
        // missing key fail the assertion.
        assertEquals(port, PrefsHelper.getInt(activity, "xnano.ftpserver.FtpPort", -1));
        assertEquals(120, PrefsHelper.getInt(activity, "xnano.ftpserver.FtpServerTimeout", -1));
        assertTrue(addressTexts(activity).contains("ftp://127.0.0.1:" + port));

        FTPClient client = new FTPClient();
        client.connect("127.0.0.1", port);
        assertTrue(client.login("alice", "secret"));
        // The session row is added after a login that the server handles, so pending UI work runs
        // before the rows are counted.
        idle();
        ViewGroup sessions = activity.findViewById(R.id.rv_active_sessions);
        assertEquals(1, sessions.getChildCount());
        // In passive mode the client connects to the server for each data transfer, so listing,
        // upload and download all use the server's passive side.
        client.enterLocalPassiveMode();
        // Binary type keeps the bytes unchanged, so the uploaded text matches the file on disk
        // exactly.
        client.setFileType(FTP.BINARY_FILE_TYPE);
        assertEquals("hello.txt", client.listNames()[0]);
        assertTrue(client.storeFile("up.txt", new ByteArrayInputStream("uploaded".getBytes(StandardCharsets.UTF_8))));
        assertEquals("uploaded", new String(Files.readAllBytes(new File(root, "up.txt").toPath()), StandardCharsets.UTF_8));
        ByteArrayOutputStream download = new ByteArrayOutputStream();
        assertTrue(client.retrieveFile("hello.txt", download));
        assertEquals("hello", download.toString("UTF-8"));
        client.logout();
        client.disconnect();
        // The server may still be handling the logout, so the test polls the registry until the
        // session is gone and only then expects an empty list.
        waitFor(() -> ServiceRegistry.getInstance().getSessions().isEmpty());
        assertEquals(0, sessions.getChildCount());

        // The same button now stops the server, and the stop intent has to be delivered before the
        // state is checked.
        activity.findViewById(R.id.button_start_server).performClick();
        deliverServiceIntents();
        assertFalse(service.isRunning());
        assertEquals("Not running", text(activity, R.id.tv_service_status));
        assertEquals("Start", text(activity, R.id.button_start_server));
    }

    /**
     * Joins the host text of every row in the bind-address list, one per line, so that a
     * contains() check can match any row.
     */
    private static String addressTexts(MainActivity activity) {
        StringBuilder texts = new StringBuilder();
        ViewGroup addresses = activity.findViewById(R.id.tv_service_bind_addresses);
        for (int i = 0; i < addresses.getChildCount(); i++) {
            texts.append(((android.widget.TextView) addresses.getChildAt(i).findViewById(R.id.item_address_host)).getText()).append('\n');
        }
        return texts.toString();
    }

    /**
     * Fills all three fields and presses start. It then expects the given dialog message and a
     * server that is still stopped.
     */
    private void assertRefused(MainActivity activity, String port, String passivePort, String timeout, String message) {
        setText(activity, R.id.edt_ftp_port, port);
        setText(activity, R.id.edt_ftp_passive_port, passivePort);
        setText(activity, R.id.edt_ftp_idle_timeout, timeout);
        activity.findViewById(R.id.button_start_server).performClick();
        deliverServiceIntents();
        assertEquals(message, dialogMessage());
        assertFalse(service.isRunning());
    }

    @Test
    public void startIsRefusedWithItsReason() throws Exception {
        MainActivity activity = launch();
        // With no users the first refusal is about users. Its positive button opens the users
        // screen, which is then popped to return home.
        assertRefused(activity, "2121", "2122", "300", activity.getString(R.string.msg_no_user_active));
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof UsersFragment);
        activity.getSupportFragmentManager().popBackStackImmediate();
        idle();

        // bob has no folder, so the refusal moves on to access paths. Once carol exists with a
        // folder, the later calls get past the user checks and reach the field checks.
        addUser("bob", "pw", null, true);
        assertRefused(activity, "2121", "2122", "300", activity.getString(R.string.msg_no_access_path_active));
        addUser("carol", "pw", folder.getRoot(), false);
        // Each call changes one field: a non-numeric port, reserved port 80, 65536 (one past the
        // highest TCP port), the same for the passive port, and a 59 second timeout against the 60
        // second minimum.
        assertRefused(activity, "ftp", "2122", "300", activity.getString(R.string.msg_invalid_port));
        assertRefused(activity, "80", "2122", "300", activity.getString(R.string.msg_using_reserved_port));
        assertRefused(activity, "65536", "2122", "300", activity.getString(R.string.msg_out_of_range_port));
        assertRefused(activity, "2121", "65536", "300", activity.getString(R.string.msg_out_of_range_port));
        assertRefused(activity, "2121", "2122", "59", activity.getString(R.string.msg_idle_timeout_too_short, 60));
        // Refused starts leave the port preference unwritten.
        assertFalse(PrefsHelper.contains(activity, "xnano.ftpserver.FtpPort"));
    }

    @Test
    public void aFailedStartShowsItsReason() throws Exception {
        addUser("alice", "secret", folder.getRoot(), true);
        MainActivity activity = launch();
        // Binding to port 0 lets the OS pick a free port, and holding the socket open keeps that
        // port taken so the server's start fails. The dialog text also serves as the assertion
        // message.
        try (ServerSocket taken = new ServerSocket()) {
            taken.bind(new java.net.InetSocketAddress("127.0.0.1", 0));
            pressStart(activity, taken.getLocalPort());
            assertFalse(service.isRunning());
            assertTrue(dialogMessage(), dialogMessage().contains(String.valueOf(taken.getLocalPort())));
            assertEquals("Not running", text(activity, R.id.tv_service_status));
        }
    }

    @Test
    public void ftpsAndFtpesSpeakTlsWithTheShippedCertificate() throws Exception {
        addUser("alice", "secret", folder.getRoot(), true);
        MainActivity activity = launch();
        Spinner modes = activity.findViewById(R.id.spinner_ftp_mode);
        // Spinner position 1 is implicit FTPS and position 2 is explicit FTPES, matching both the
        // FTPSClient flag and the scheme shown in the address list.
        for (int mode = 1; mode <= 2; mode++) {
            modes.setSelection(mode);
            idle();
            int port = freePort();
            pressStart(activity, port);
            assertTrue(addressTexts(activity).contains((mode == 1 ? "ftps" : "ftpes") + "://127.0.0.1:" + port));
            FTPSClient client = new FTPSClient(mode == 1);
            // The client accepts any certificate, so this proves that a TLS handshake and login
            // succeed, not that the certificate chain verifies.
            client.setTrustManager(TrustManagerUtils.getAcceptAllTrustManager());
            client.connect("127.0.0.1", port);
            assertTrue(client.login("alice", "secret"));
            client.disconnect();
            // Stops the server before the next mode, so each mode starts fresh on a new free port.
            activity.findViewById(R.id.button_start_server).performClick();
            deliverServiceIntents();
        }
        modes.setSelection(0);
        idle();
        int port = freePort();
        pressStart(activity, port);
        FTPClient plain = new FTPClient();
        plain.connect("127.0.0.1", port);
        // In plain mode the server must not accept AUTH TLS; 234 is the reply code that would
        // accept it.
        assertTrue(plain.sendCommand("AUTH", "TLS") != 234);
        plain.disconnect();
    }
}
