package app.ui;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The app's settings sheets. */
public class BaseDialogFragment extends BottomSheetDialogFragment {
}
