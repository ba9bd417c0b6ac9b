// Stand-in for Tencent MMKV (com.tencent:mmkv). The served library needs its native libmmkv.so, which
// can't load on the JVM under Robolectric; this keeps the same calls over the platform SharedPreferences,
// one preferences file per MMKV id.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context context;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String id) {
        return mmkvWithID(id, SINGLE_PROCESS_MODE);
    }

    /**
     * The mode is ignored in this stub: each id gets plain per-process preferences, while in MMKV
     * the MULTI_PROCESS_MODE lets several processes share one file safely.
     */
    public static MMKV mmkvWithID(String id, int mode) {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public boolean encode(String key, String value) { prefs.edit().putString(key, value).apply(); return true; }
    public boolean encode(String key, int value) { prefs.edit().putInt(key, value).apply(); return true; }
    public boolean encode(String key, long value) { prefs.edit().putLong(key, value).apply(); return true; }
    public boolean encode(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); return true; }
    public boolean encode(String key, float value) { prefs.edit().putFloat(key, value).apply(); return true; }

    // MMKV keeps untyped bytes: a value read as another type than it was written gives the default, not an error
    private <T> T value(String key, Class<T> type, T defaultValue) {
        Object v = prefs.getAll().get(key);
        return type.isInstance(v) ? type.cast(v) : defaultValue;
    }

    public String decodeString(String key) { return value(key, String.class, null); }
    public String decodeString(String key, String defaultValue) { return value(key, String.class, defaultValue); }
    public int decodeInt(String key) { return value(key, Integer.class, 0); }
    public int decodeInt(String key, int defaultValue) { return value(key, Integer.class, defaultValue); }
    public long decodeLong(String key) { return value(key, Long.class, 0L); }
    public long decodeLong(String key, long defaultValue) { return value(key, Long.class, defaultValue); }
    public boolean decodeBool(String key) { return value(key, Boolean.class, false); }
    public boolean decodeBool(String key, boolean defaultValue) { return value(key, Boolean.class, defaultValue); }
    public float decodeFloat(String key) { return value(key, Float.class, 0f); }
    public float decodeFloat(String key, float defaultValue) { return value(key, Float.class, defaultValue); }

    // A Parcelable is kept as the Base64 text of its marshalled parcel
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String stored = decodeString(key);
        if (stored == null) return null;
        byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return ((Parcelable.Creator<T>) tClass.getField("CREATOR").get(null)).createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public boolean containsKey(String key) { return prefs.contains(key); }
    public void removeValueForKey(String key) { prefs.edit().remove(key).apply(); }
    public void clearAll() { prefs.edit().clear().apply(); }

    // SharedPreferences
    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String defValue) { return decodeString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return decodeInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return decodeLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return decodeFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return decodeBool(key, defValue); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public Editor edit() { return this; }
    /**
     * This stub passes listeners to the backing preferences, so they are called on changes, while
     * MMKV itself throws UnsupportedOperationException for this call.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs.registerOnSharedPreferenceChangeListener(listener); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs.unregisterOnSharedPreferenceChangeListener(listener); }

    // SharedPreferences.Editor: MMKV writes at once, so commit/apply have nothing left to do
    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { prefs.edit().putStringSet(key, values).apply(); return this; }
    @Override public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { encode(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public Editor remove(String key) { removeValueForKey(key); return this; }
    @Override public Editor clear() { clearAll(); return this; }
    /**
     * Returns true at once without waiting for the disk writes that each put started through the
     * preferences' asynchronous apply, while MMKV's commit syncs its file before returning.
     */
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
