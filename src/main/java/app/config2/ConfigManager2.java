package app.config2;

import android.content.Context;

import com.google.gson.Gson;

import app.support.PrefsHelper;

/** Holds the config of the config cache, kept as JSON in the "tramini" preferences ("P_CF"). */
public class ConfigManager2 {
    private static ConfigManager2 instance;
    private final Context context;
    private AppConfig2 config;
    public boolean initialized;

    private ConfigManager2(Context context) {
        this.context = context;
    }

    public static synchronized ConfigManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager2(context.getApplicationContext());
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public synchronized AppConfig2 getConfig() {
        if (config == null) {
            config = loadCachedConfig(context);
        }
        if (config == null) {
            config = new AppConfig2();
        }
        return config;
    }

    /** Parses and stores the config; null (nothing stored) when the JSON isn't a config. */
    public synchronized AppConfig2 saveConfig(String json) {
        AppConfig2 parsed = parse(json);
        if (parsed != null) {
            PrefsHelper.putString(context, "tramini", "P_CF", json);
            config = parsed;
            initialized = true;
        }
        return parsed;
    }

    public static AppConfig2 loadCachedConfig(Context context) {
        return parse(PrefsHelper.getString2(context, "tramini", "P_CF", ""));
    }

    private static AppConfig2 parse(String json) {
        try {
            return new Gson().fromJson(json, AppConfig2.class);
        } catch (Exception e) {
            return null;
        }
    }
}
