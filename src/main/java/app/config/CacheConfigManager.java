/*
 * Keeps one process-wide config holder. saveConfig parses the JSON with Gson, persists the raw
 * text under "P_CF" and swaps the in-memory config. getConfig loads that text lazily on first use.
 * Both methods lock the one instance, so a save and a first read can't interleave.
 */
package app.config;

import android.content.Context;

import com.google.gson.Gson;

import app.support.PrefsHelper;

/** Holds the config of the config cache, kept as JSON in the "tramini" preferences ("P_CF"). */
public class CacheConfigManager {
    private static CacheConfigManager instance;
    private final Context context;
    private CacheConfig config;
    public boolean initialized;

    private CacheConfigManager(Context context) {
        this.context = context;
    }

    public static synchronized CacheConfigManager getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton never holds an activity;
            // contexts from later calls are ignored.
            instance = new CacheConfigManager(context.getApplicationContext());
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public synchronized CacheConfig getConfig() {
        if (config == null) {
            config = loadCachedConfig(context);
        }
        // When nothing is stored, Gson reads the empty default as null, so an empty config is used
        // instead and callers never get null.
        if (config == null) {
            config = new CacheConfig();
        }
        return config;
    }

    /** Parses and stores the config; null (nothing stored) when the JSON isn't a config. */
    public synchronized CacheConfig saveConfig(String json) {
        CacheConfig parsed = parse(json);
        // Only JSON that parses is persisted, so a bad answer leaves the stored text, the config
        // and initialized unchanged.
        if (parsed != null) {
            PrefsHelper.putString(context, "tramini", "P_CF", json);
            config = parsed;
            initialized = true;
        }
        return parsed;
    }

    public static CacheConfig loadCachedConfig(Context context) {
        return parse(PrefsHelper.getString(context, "tramini", "P_CF", ""));
    }

    private static CacheConfig parse(String json) {
        try {
            return new Gson().fromJson(json, CacheConfig.class);
        } catch (Exception e) {
            return null;
        }
    }
}
