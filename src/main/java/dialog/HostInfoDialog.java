/*
 * Builds an alert that shows the server address from the HOST and PORT arguments, written with the
 * scheme string of the FTP mode currently saved.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import config.FtpModeStore;
import model.ModeItem;

import net.xnano.android.ftpserver.R;

/** The address that a client connects to, written with the scheme of the chosen FTP mode. */
public class HostInfoDialog extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws when the dialog has no arguments. A missing PORT reads as 0.
        String host = requireArguments().getString("HOST");
        int port = requireArguments().getInt("PORT");
        ModeItem.FtpMode ftpMode = FtpModeStore.getFtpMode(requireContext());
        // FTPS and FTPES each have their own scheme string; every other mode gets the plain one.
        int schema = ftpMode == ModeItem.FtpMode.FTPS ? R.string.host_schema_ftps
                : ftpMode == ModeItem.FtpMode.FTPES ? R.string.host_schema_ftpes : R.string.host_schema;
        // The scheme string is formatted with host and port first, and that result goes into the
        // message together with host and port again.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.host_info)
                .setMessage(getString(R.string.msg_host_info, getString(schema, host, port), host, port))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
