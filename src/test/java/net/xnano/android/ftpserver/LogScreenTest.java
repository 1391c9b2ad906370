/*
 * Tests the log screen and the log store that ServiceRegistry keeps. One test runs a real server,
 * turns logging on from LogFragment, sends FTP commands and reads the rendered rows. The other
 * test fills the store directly to check its size limit. The registry outlives each test, so the
 * @After hook clears the logs and runs idle() before tearDown.
 */
package net.xnano.android.ftpserver;

import static net.xnano.android.ftpserver.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.apache.commons.net.ftp.FTPClient;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui2.LogFragment;
import data.ServiceRegistry;
import le.FtpLog;
import util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class LogScreenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void after() {
        ServiceRegistry.getInstance().clearLogs();
        idle();
        tearDown();
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void logsTheServersCommandsWhileLoggingIsOnAndClearsThemAfterConfirmation() throws Exception {
        addUser("alice", "secret", folder.getRoot(), true);
        MainActivity activity = launch();
        int port = freePort();
        pressStart(activity, port);
        // commitNow swaps in the log screen synchronously, so its views can be found on the next
        // lines.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, new LogFragment()).commitNow();
        idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view_log);
        View blank = activity.findViewById(R.id.text_view_blank);
        // There are no entries yet, so the blank placeholder shows.
        assertEquals(View.VISIBLE, blank.getVisibility());

        // The click turns logging on and saves the flag at once, before any command is sent.
        activity.findViewById(R.id.switch_sftp_log).performClick();
        assertTrue(PrefsHelper.getBoolean(activity, "xnano.ftpserver.FtpLogEnable", false));
        FTPClient client = new FTPClient();
        client.connect("127.0.0.1", port);
        client.login("alice", "secret");
        // Changing into a folder that does not exist gets a 550 reply, which gives one failed row
        // after the two login rows.
        client.changeWorkingDirectory("missing");
        // Waits on both the adapter count and the laid-out children, because rows arrive while the
        // server handles commands.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        assertEquals(View.GONE, blank.getVisibility());
        assertEquals("alice", rowText(list, 1, R.id.text_view_username));
        assertEquals("secret", rowText(list, 1, R.id.text_view_command));
        assertEquals("Command: PASS", rowText(list, 1, R.id.text_view_command_value));
        assertEquals("OK (230)", rowText(list, 1, R.id.text_view_result));
        TextView failed = list.getChildAt(2).findViewById(R.id.text_view_result);
        assertEquals("Failed (550)", failed.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.log_failed), failed.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.log_ok),
                ((TextView) list.getChildAt(1).findViewById(R.id.text_view_result)).getCurrentTextColor());

        // With logging off again, PWD is sent. The sleep gives the server time to handle it before
        // the count confirms that no fourth row was added.
        activity.findViewById(R.id.switch_sftp_log).performClick();
        client.printWorkingDirectory();
        client.disconnect();
        Thread.sleep(200);
        idle();
        assertEquals(3, list.getAdapter().getItemCount());

        // Clearing takes effect only after the confirmation dialog's positive button is pressed.
        activity.findViewById(R.id.button_clear_all).performClick();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, blank.getVisibility());
    }

    @Test
    public void theLogKeepsTheNewest5000Entries() {
        // Adds 5001 entries, one over the limit, so the oldest (id 1) is dropped and the list runs
        // oldest first from 2 to 5001.
        for (int id = 1; id <= 5001; id++) {
            ServiceRegistry.getInstance().addLog(new FtpLog(id, "alice", "", 1, 200, "NOOP", ""));
        }
        // Runs pending main-looper work before the stored value is read.
        idle();
        List<FtpLog> logs = ServiceRegistry.getInstance().getLogs().getValue();
        assertEquals(5000, logs.size());
        assertEquals(2, logs.get(0).id());
        assertEquals(5001, logs.get(4999).id());
    }
}
