package activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public boolean isFinishingOrDestroyed() {
        return isFinishing() || isDestroyed();
    }

    /** A screen opened on top of another one offers the way back. */
    public boolean shouldShowBackButton() {
        return getSupportFragmentManager().getBackStackEntryCount() > 0;
    }
}
