package app.support;

import app.cache.DataCacheManager;
import app.config2.AppConfig2;

/** Keeps the event receiver registered for the actions of the current config. */
public final class ReceiverRegistry {
    private static final ReceiverRegistry instance = new ReceiverRegistry();
    private AppConfig2 current;

    public static ReceiverRegistry getInstance() {
        return instance;
    }

    public synchronized void register(AppConfig2 config) {
        if (config != current) {
            update(config);
        }
    }

    public synchronized void update(AppConfig2 config) {
        current = config;
        DataCacheManager.getInstance().registerActions(config);
    }
}
