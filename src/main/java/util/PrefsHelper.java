/*
 * Reads and writes the app's settings in one private shared-preferences file named after the
 * package. Each call fetches that file again through prefs and writes through save. Writes of
 * booleans and strings, and removals, always commit at once. Int and string-set writes let the
 * caller choose, and saveInt always applies in the background.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's settings, kept in its default shared preferences. A {@code commit} flag writes at once;
 * otherwise the write is applied in the background.
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private static void save(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            // commit blocks until the value is written and returns a success flag, which is
            // ignored here. apply returns at once and writes asynchronously, so a read made right
            // after it still sees the new value in memory.
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static void remove(Context context, String key) {
        save(prefs(context).edit().remove(key), true);
    }

    public static boolean isEnabled(Context context, String key) {
        // A key that was never saved reads as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        save(prefs(context).edit().putBoolean(key, value), true);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value, boolean commit) {
        save(prefs(context).edit().putInt(key, value), commit);
    }

    public static void saveInt(Context context, String key, int value) {
        putInt(context, key, value, false);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        save(prefs(context).edit().putString(key, value), true);
    }

    /** A copy of the saved set, empty when none is saved. */
    public static Set<String> getStringSet(Context context, String key) {
        // The framework does not allow changes to the set that getStringSet returns, so a fresh
        // copy is handed out and callers may change it freely.
        return new HashSet<>(prefs(context).getStringSet(key, new HashSet<>()));
    }

    public static void putStringSet(Context context, String key, Set<String> values, boolean commit) {
        // The editor is given a copy, so later changes to the caller's set do not alter the value
        // being saved.
        save(prefs(context).edit().putStringSet(key, new HashSet<>(values)), commit);
    }
}
