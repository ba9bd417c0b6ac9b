package app.applog;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Reads a device value once and keeps it under its API's name ("TelephonyManager.getDeviceId"), so
 * later reads don't ask the system again. A read that throws keeps nothing.
 */
public final class DeviceIdHelper {
    /** Gives the Android id from another source than this helper's own read. */
    public interface AndroidIdSource {
        String getAndroidId();
    }

    private static volatile DeviceIdHelper instance;
    private final Context context;

    private DeviceIdHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceIdHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceIdHelper.class) {
                if (instance == null) instance = new DeviceIdHelper(context);
            }
        }
        return instance;
    }

    /** The store of one API group: the part of the key before the dot. */
    public SharedPreferences prefsFor(String key) {
        int dot = key.indexOf('.');
        return context.getSharedPreferences("device_api_" + (dot < 0 ? key : key.substring(0, dot)), Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        prefsFor(key).edit().putString(key, value).apply();
    }

    public synchronized String call(String key, Callable<String> read) throws Exception {
        SharedPreferences prefs = prefsFor(key);
        if (prefs.contains(key)) return prefs.getString(key, null);
        String value = read.call();
        putString(key, value);
        return value;
    }
}
