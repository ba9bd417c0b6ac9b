/*
 * Thin wrappers over private SharedPreferences files opened by name. putString uses apply, so the
 * write shows in memory at once and reaches disk later. Readers get the given default when the key
 * is absent.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

/** Named preference files of the config cache ("tramini"). */
public final class PrefsHelper {
    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String name, String key, String def) {
        return getPreferences(context, name).getString(key, def);
    }

    public static void putString(Context context, String name, String key, String value) {
        getPreferences(context, name).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String name, String key, int def) {
        return getPreferences(context, name).getInt(key, def);
    }
}
