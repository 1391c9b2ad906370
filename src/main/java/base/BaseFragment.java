/*
 * Gives each screen its host activity, the application context and a logger for its class, plus
 * helpers that build and show alert dialogs. activity and appContext are set in onAttach. The
 * dialog helpers call requireContext, so they work only while the fragment is attached.
 */
package base;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.apache.log4j.Logger;

import activity.BaseActivity;

import net.xnano.android.ftpserver.R;

/** A screen of the app: its activity, the application context, a logger and the message dialogs. */
public class BaseFragment extends Fragment {

    /**
     * getClass() returns the runtime subclass, so log lines carry the concrete screen's name
     * rather than this base class.
     */
    protected final Logger log = Logger.getLogger(getClass());
    protected BaseActivity activity;
    protected Context appContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast expects the host to extend BaseActivity; any other host throws
        // ClassCastException on attach.
        activity = (BaseActivity) context;
        appContext = context.getApplicationContext();
    }

    public AlertDialog showMessage(int titleId, int messageId, DialogInterface.OnClickListener okListener) {
        // Resolves the string resource and then shows the same dialog as showMessageText.
        return showMessageText(titleId, getString(messageId), okListener);
    }

    public AlertDialog showMessageText(int titleId, String message, DialogInterface.OnClickListener okListener) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(titleId)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .show();
    }

    public AlertDialog showError(String message) {
        // A null listener leaves the OK button with nothing to run but closing the dialog.
        return showMessageText(R.string.error, message, null);
    }

    public AlertDialog showConfirmDialog(int titleId, int messageId, int positiveTextId,
                                         DialogInterface.OnClickListener positiveListener, int negativeTextId,
                                         DialogInterface.OnClickListener negativeListener) {
        // Each helper returns the dialog already shown, so a caller can keep it and dismiss it
        // later.
        return new AlertDialog.Builder(requireContext())
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(positiveTextId, positiveListener)
                .setNegativeButton(negativeTextId, negativeListener)
                .show();
    }
}
