/*
 * A bottom sheet with one switch that reads and writes the start-on-app-start preference, saving
 * the value as soon as the switch is toggled.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.xnano.android.ftpserver.R;

import util.PrefsHelper;

/** Settings sheet for what starts the server by itself: the start when the app starts. */
public class AutomationSettingsDialog extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_dialog_automation, container, false);
        SwitchMaterial startOnAppStarts = layout.findViewById(R.id.sw_start_on_app_starts);
        // The switch gets its saved state before its listener is attached, so this first
        // setChecked does not write the preference back.
        startOnAppStarts.setChecked(PrefsHelper.isEnabled(requireContext(), "xnano.ftpserver.StartOnAppStarts"));
        startOnAppStarts.setOnCheckedChangeListener((button, isChecked) ->
                PrefsHelper.putBoolean(requireContext(), "xnano.ftpserver.StartOnAppStarts", isChecked));
        return layout;
    }
}
