package app.cache;

import app.config2.AppConfig2;
import app.config2.ConfigManager2;

/** Stores the config of the init broadcast and registers the event receiver for its actions. */
public final class ConfigLoadTask implements Runnable {
    private final DataCacheManager manager;
    private final String config;

    public ConfigLoadTask(DataCacheManager manager, String config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void run() {
        if (manager.getContext() == null) {
            return;
        }
        AppConfig2 stored = ConfigManager2.getInstance(manager.getContext()).saveConfig(config);
        if (stored != null) {
            manager.scheduleRefresh(stored);
        }
    }
}
