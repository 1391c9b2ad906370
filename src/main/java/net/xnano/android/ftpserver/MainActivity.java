package net.xnano.android.ftpserver;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import activity.BaseActivity;

import app.home.HomeFragment;
import app.users.UsersFragment;

import net.xnano.android.ftpserver.service.FtpService;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, HomeFragment.newInstance(true))
                    .commit();
        }
    }

    /** Hides the home screen, rather than replacing it, so that coming back does not build it again. */
    public void openUsers() {
        FragmentManager fragments = getSupportFragmentManager();
        fragments.beginTransaction()
                .hide(fragments.findFragmentById(R.id.container))
                .add(R.id.container, new UsersFragment())
                .addToBackStack(null)
                .commit();
    }

    private MainApplication app() {
        return (MainApplication) getApplication();
    }

    /** Brings FtpService into the started state, so that it outlives this screen. */
    public void startFtpServer() {
        app().sendServiceIntent(new Intent(this, FtpService.class));
    }

    /** Asks the service to start the FTP server. */
    public void onServerStartRequested() {
        app().sendServiceIntent(new Intent(this, FtpService.class).setAction(FtpService.ACTION_START_SERVER));
    }

    public void stopFtpServer() {
        app().sendServiceIntent(new Intent(this, FtpService.class).setAction(FtpService.ACTION_STOP_SERVER));
    }

    /** The service leaves the started state; it lives on while the app is bound to it. */
    public void onServerStopRequested() {
        stopService(new Intent(this, FtpService.class));
    }
}
