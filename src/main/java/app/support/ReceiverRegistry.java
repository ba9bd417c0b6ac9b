/*
 * Re-registers the event actions only when handed a config object other than the last one; update
 * forces registration.
 */
package app.support;

import app.cache.DataCacheManager;
import app.config.CacheConfig;

/** Keeps the event receiver registered for the actions of the current config. */
public final class ReceiverRegistry {
    private static final ReceiverRegistry instance = new ReceiverRegistry();
    private CacheConfig current;

    public static ReceiverRegistry getInstance() {
        return instance;
    }

    public synchronized void register(CacheConfig config) {
        // This compares identity, not contents, so an equal but newly parsed config still triggers
        // registration.
        if (config != current) {
            update(config);
        }
    }

    public synchronized void update(CacheConfig config) {
        current = config;
        DataCacheManager.getInstance().registerActions(config);
    }
}
