/*
 * Passes a server answer to CacheConfigManager.saveConfig and reports the outcome to the callback,
 * stamping the update time only on success.
 */
package app.config;

import app.support.PrefsHelper;

/** Stores the config a request brings back, with the time of the update ("P_UD_TE"). */
public class ConfigRequest {
    private final CacheConfigManager manager;
    private final ConfigCallback callback;

    public ConfigRequest(CacheConfigManager manager, ConfigCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void onResponse(String json) {
        CacheConfig config = manager.saveConfig(json);
        if (config == null) {
            // The raw answer text becomes the failure message, and no time stamp is written.
            onFail(json);
            return;
        }
        PrefsHelper.getPreferences(manager.getContext(), "tramini").edit()
                .putLong("P_UD_TE", System.currentTimeMillis()).apply();
        callback.onSuccess(config);
    }

    public void onFail(String message) {
        callback.onFail(message);
    }
}
