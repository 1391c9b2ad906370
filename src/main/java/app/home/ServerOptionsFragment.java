package app.home;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import net.xnano.android.ftpserver.R;

/** The home screen: the server's settings and the button that starts and stops it. */
public class ServerOptionsFragment extends HomeFragment {

    private MaterialButton startButton;

    @Override
    void initViews(View view) {
        startButton = view.findViewById(R.id.button_start_server);
        startButton.setOnClickListener(v -> startServer());
    }

    @Override
    void setControlsEnabled(boolean enabled) {
        startButton.setText(enabled ? R.string.stop_server : R.string.start_server);
    }

    // The screen follows the server through FtpService.Listener; these need nothing more.
    @Override
    public void onServerStatusChanged(boolean isRunning, String failReason) {
    }

    @Override
    public void onServerStarted(boolean isSSL) {
    }

    @Override
    public void onServerStopped() {
    }
}
