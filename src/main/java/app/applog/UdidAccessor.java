/*
 * Reads, writes, checks and merges one string id of a key-value id store under a fixed key, which
 * is "udid" unless a subclass passes another key.
 */
package app.applog;

import android.text.TextUtils;

/** The device id (IMEI) kept under "udid" in an id store. */
public class UdidAccessor implements KeyValueStore.StoreOperation<String> {
    public final KeyValueStore store;
    public final String key;

    public UdidAccessor(KeyValueStore store) {
        this(store, "udid");
    }

    UdidAccessor(KeyValueStore store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public boolean isValid(String value) {
        // Null and empty strings both count as missing, so neither is ever accepted as an id.
        return !TextUtils.isEmpty(value);
    }

    @Override
    public boolean valuesEqual(String t1, String t2) {
        return AppUtils.equalsNullSafe(t1, t2);
    }

    @Override
    public String load() {
        return store.getString(key);
    }

    @Override
    public void save(String value) {
        store.putString(key, value);
    }

    @Override
    public String merge(String l, String r, KeyValueStore parentStore) {
        // A fresh accessor keeps this key but is bound to parentStore, and that store then decides
        // between l and r.
        return parentStore.resolveValue(l, r, new UdidAccessor(parentStore, key));
    }
}
