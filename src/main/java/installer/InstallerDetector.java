/*
 * Picks the install source by comparing the installer package name that the package manager
 * reports for this app with a known store package name.
 */
package installer;

import android.content.Context;

import install.InstallSource;

import net.xnano.android.ftpserver.MainApplication;

/** Tells the app's install source by the installer the package manager names. */
public class InstallerDetector {

    private static final String PLAY_STORE_INSTALLER = "com.android.vending";

    public InstallSource.InstallSourceType getInstallSource() {
        Context context = MainApplication.getInstance();
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // The constant comes first in equals, so a null installer name yields OTHER instead of
        // throwing.
        return PLAY_STORE_INSTALLER.equals(installer) ? InstallSource.InstallSourceType.PLAY_STORE
                : InstallSource.InstallSourceType.OTHER;
    }
}
