/*
 * Exercises the users screen end to end. Users are added through its dialog, one is disabled with
 * its switch, and the home screen is checked after going back. A real server on loopback then
 * confirms the login rules for those users.
 */
package net.xnano.android.ftpserver;

import static net.xnano.android.ftpserver.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.io.File;

import org.apache.commons.net.ftp.FTPClient;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import data.UserRepository;
import util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class UsersScreenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void after() {
        tearDown();
    }

    /**
     * Opens the add-user dialog, fills in name, password and folder, and confirms. It then runs
     * idle() so the list shows the new row.
     */
    private static void addThroughScreen(MainActivity activity, String name, String password, String path) {
        activity.findViewById(R.id.button_add_user).performClick();
        AlertDialog dialog = (AlertDialog) latestDialog();
        ((EditText) dialog.findViewById(R.id.edt_user_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.edt_user_password)).setText(password);
        ((EditText) dialog.findViewById(R.id.edt_user_folder)).setText(path);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Each check uses a fresh connection, which is closed in finally whether login succeeds, fails
     * or throws.
     */
    private static boolean login(int port, String name, String password) throws Exception {
        FTPClient client = new FTPClient();
        client.connect("127.0.0.1", port);
        try {
            return client.login(name, password);
        } finally {
            client.disconnect();
        }
    }

    @Test
    public void usersAddedOnTheScreenLogInRootedAtTheirFolderUnlessDisabledAndComingBackLeavesTheHomeScreenAsItWas() throws Exception {
        File root = folder.newFolder("alice");
        MainActivity activity = launch();
        // Start-on-launch is switched on before leaving home, so returning must not start the
        // server by itself.
        PrefsHelper.putBoolean(activity, "xnano.ftpserver.StartOnAppStarts", true);
        activity.openUsers();
        idle();
        addThroughScreen(activity, "alice", "secret", root.getAbsolutePath());
        addThroughScreen(activity, "bob", "pw", root.getAbsolutePath());
        ViewGroup users = activity.findViewById(R.id.ll_users);
        assertEquals(2, users.getChildCount());
        // Rows are switches labelled with the user name, in the order added, and new users start
        // enabled.
        SwitchMaterial bob = (SwitchMaterial) users.getChildAt(1);
        assertEquals("bob", bob.getText().toString());
        assertTrue(bob.isChecked());
        bob.performClick();
        // Clicking the switch updates the repository at once, with no separate save step.
        assertFalse(UserRepository.getInstance().getUsers().get(1).isEnabled());

        activity.getSupportFragmentManager().popBackStackImmediate();
        // Any service intent caused by returning home is delivered before the test asserts that
        // the server is still stopped. The mode spinner still lists its three modes.
        deliverServiceIntents();
        assertFalse(service.isRunning());
        assertEquals(3, ((Spinner) activity.findViewById(R.id.spinner_ftp_mode)).getAdapter().getCount());
        int port = freePort();
        pressStart(activity, port);
        assertTrue(service.isRunning());

        FTPClient client = new FTPClient();
        client.connect("127.0.0.1", port);
        assertTrue(client.login("alice", "secret"));
        // alice's folder appears as /, and a directory made there shows up in that folder on disk.
        assertEquals("/", client.printWorkingDirectory());
        assertTrue(client.makeDirectory("made"));
        assertTrue(new File(root, "made").isDirectory());
        client.disconnect();
        assertFalse(login(port, "alice", "wrong"));
        // A wrong password and a disabled user both fail to log in.
        assertFalse(login(port, "bob", "pw"));
    }
}
