/*
 * Resolution strategy for the "serial_number" key that treats empty and "unknown" values as
 * missing. merge builds a new strategy bound to the parent store, so the parent reads and writes
 * its own copy of the key.
 */
package app.applog;

import android.text.TextUtils;

public class SerialNumberStore implements KeyValueStore.StoreOperation<String> {
    public final KeyValueStore store;

    public SerialNumberStore(KeyValueStore store) {
        this.store = store;
    }

    @Override
    public boolean isValid(String value) {
        return !TextUtils.isEmpty(value) && !TextUtils.equals(value, "unknown");
    }

    @Override
    public boolean valuesEqual(String t1, String t2) {
        return AppUtils.equalsNullSafe(t1, t2);
    }

    @Override
    public String load() {
        return store.getString("serial_number");
    }

    @Override
    public void save(String value) {
        store.putString("serial_number", value);
    }

    @Override
    public String merge(String l, String r, KeyValueStore parentStore) {
        return parentStore.resolveValue(l, r, new SerialNumberStore(parentStore));
    }
}
