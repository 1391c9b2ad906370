/*
 * Compares the device's API level with a given level; both checks include that level.
 */
package util;

import android.os.Build;

public final class SdkChecks {

    private SdkChecks() {
    }

    public static boolean isAtLeast(int sdkInt) {
        return Build.VERSION.SDK_INT >= sdkInt;
    }

    public static boolean isAtMost(int sdkInt) {
        return Build.VERSION.SDK_INT <= sdkInt;
    }
}
