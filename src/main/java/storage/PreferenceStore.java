/*
 * Opens the private preferences file named after the package plus _preferences, the name Android's
 * default shared preferences use.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default preferences. */
public final class PreferenceStore {
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
