package fragment;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialogFragment;

import org.apache.log4j.Logger;

/** A dialog screen in the app's theme, with its context once attached and a logger. */
public class ThemedDialogFragment extends AppCompatDialogFragment {

    protected final Logger logger = Logger.getLogger(getClass());
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
