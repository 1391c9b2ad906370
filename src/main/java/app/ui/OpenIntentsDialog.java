/*
 * Bottom sheet that shows, in a grid, the activities able to handle a set of intents and launches
 * the one the user taps. newInstance splits the intent-to-ResolveInfo map into two parallel lists
 * in the fragment arguments, and onCreate joins them back into an insertion-ordered map, so grid
 * position i matches the i-th key. After a launch attempt the sheet always dismisses itself. Once
 * shown, a sheet callback keeps it expanded and dismisses the dialog when it is hidden.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import adapter.ResolveInfoAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.xnano.android.ftpserver.R;

/**
 * Use {@link #newInstance} to create an instance of this fragment.
 */
public class OpenIntentsDialog extends BottomSheetDialogFragment {

    private Intent fallbackIntent = null;
    /**
     * Order matters: onCreateView feeds the adapter from values() and onItemClicked indexes
     * keySet() by grid position; both walk this same LinkedHashMap.
     */
    private Map<Intent, ResolveInfo> resolvedIntents;
    /**
     * Null hides the message view.
     */
    private String message;

    public OpenIntentsDialog() {
        // Required empty public constructor
    }

    public static OpenIntentsDialog newInstance(String message, Map<Intent, ResolveInfo> resolvedIntents) {
        OpenIntentsDialog fragment = new OpenIntentsDialog();
        // Held in the arguments, which a fragment rebuilt after a rotation or a process restore
        // gets back; onCreate reads them.
        Bundle args = new Bundle();
        args.putString("MESSAGE", message);
        // keySet and values of one map iterate in matching order, so index i of both lists is one
        // entry; for example {A→ra, B→rb} gives [A, B] and [ra, rb].
        args.putParcelableArrayList("INTENTS", new ArrayList<>(resolvedIntents.keySet()));
        args.putParcelableArrayList("RESOLVE_INFOS", new ArrayList<>(resolvedIntents.values()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = requireArguments().getString("MESSAGE");
        List<Intent> intents = requireArguments().getParcelableArrayList("INTENTS");
        List<ResolveInfo> resolveInfos = requireArguments().getParcelableArrayList("RESOLVE_INFOS");
        // Rebuilt by index, relying on both lists having the same length, as newInstance writes
        // them; LinkedHashMap keeps that index order for later lookups.
        resolvedIntents = new LinkedHashMap<>();
        for (int i = 0; i < intents.size(); i++) {
            resolvedIntents.put(intents.get(i), resolveInfos.get(i));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.fragment_dialog_open_intents, container, false);

        TextView textViewMessage = layout.findViewById(R.id.tv_open_intents);
        if (message != null) {
            textViewMessage.setText(message);
        } else {
            textViewMessage.setVisibility(View.GONE);
        }

        GridView gridView = layout.findViewById(R.id.grid_view_open_intents);
        // Values are passed in map order, the same order onItemClicked uses for the keys.
        ResolveInfoAdapter resolveInfoAdapter = new ResolveInfoAdapter(inflater.getContext(), resolvedIntents.values().toArray(new ResolveInfo[0]));
        gridView.setAdapter(resolveInfoAdapter);
        gridView.setOnItemClickListener((adapterView, view, pos, id) -> onItemClicked(layout, adapterView, view, pos, id));

        Dialog dialog = getDialog();
        // getDialog can be null when the fragment is not shown as a dialog; the listener is set
        // before showing so setupBottomSheet runs once the sheet view exists.
        if (dialog != null) {
            dialog.setOnShowListener((DialogInterface dialogInterface) -> setupBottomSheet(dialogInterface));
        }

        return layout;
    }

    private void onItemClicked(View layout, AdapterView parent, View view, int position, long id) {
        // Maps the grid position back to its intent; for example position 2 selects the third key.
        Intent[] intents = resolvedIntents.keySet().toArray(new Intent[0]);
        Intent intent = intents[position];
        try {
            startActivity(intent);
        } catch (Exception e) {
            // Reached when the chosen activity cannot be started; the error dialog uses the
            // layout's context so it can still appear after this sheet is dismissed.
            Dialog dialog = new AlertDialog.Builder(layout.getContext())
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.msg_unable_to_open_white_list_settings)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
            if (fallbackIntent != null) {
                try {
                    startActivity(fallbackIntent);
                } catch (Exception ex) {
                    dialog.show();
                }
            } else {
                dialog.show();
            }
        }
        // Runs whether or not the launch succeeded.
        dismiss();
    }

    /**
     * Sheet callback holding the dialog to dismiss and the behavior to reset.
     */
    class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

        final DialogInterface dialogInterface;
        final BottomSheetBehavior behavior;

        SheetStateCallback(DialogInterface dialogInterface, BottomSheetBehavior behavior) {
            this.dialogInterface = dialogInterface;
            this.behavior = behavior;
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // A hidden sheet would leave an invisible dialog open, so the dialog is dismissed as
            // well.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dialogInterface.dismiss();
            }
            // Keep the sheet expanded instead of letting it be dragged
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    }

    private void setupBottomSheet(DialogInterface dialogInterface) {
        if (dialogInterface instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            // The Material sheet container exists only after the dialog is shown, which is why
            // this runs from the show listener; a null result leaves the sheet without the
            // callback.
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.addBottomSheetCallback(new SheetStateCallback(dialogInterface, behavior));
            }
        }
    }

}
