package storage;

import android.content.Context;

/** The app's default preferences. */
public final class PreferenceStore {
    public static Object getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
