package app.cache;

import app.config.CacheConfig;
import app.config.CacheConfigManager;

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
        CacheConfig stored = CacheConfigManager.getInstance(manager.getContext()).saveConfig(config);
        if (stored != null) {
            manager.scheduleRefresh(stored);
        }
    }
}
