// Stand-in for the com.sdk.engine device-id SDK: its settings, kept in the app's preferences.
package com.sdk.engine.store;

import android.content.SharedPreferences;

import java.util.Objects;

public class SettingsStore {
    private final SharedPreferences prefs;

    public SettingsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Writes the value when it differs from the stored one; true when it did. */
    public boolean putStringIfChanged(String key, String value) {
        if (Objects.equals(prefs.getString(key, null), value)) {
            return false;
        }
        prefs.edit().putString(key, value).apply();
        return true;
    }
}
