/*
 * Adapts a KeyValueStore to the StoreOperation callbacks for one string value under the
 * "clientudid" key, checking it with AppUtils.isValidHexId and comparing null-safely; merge hands
 * conflict resolution to the given store's resolveValue.
 */
package app.applog;

public class UdidStoreAdapter implements KeyValueStore.StoreOperation<String> {

    public final KeyValueStore storage;

    public UdidStoreAdapter(final KeyValueStore storage) {
        this.storage = storage;
    }

    @Override
    public String merge(String value, String oldValue, KeyValueStore store) {
        // Resolves through the store passed in, not this.storage, wrapping it in a fresh adapter.
        return store.resolveValue(value, oldValue, new UdidStoreAdapter(store));
    }

    @Override
    public String load() {
        // load and save must use the same key, or a saved value is never read back.
        return storage.getString("clientudid");
    }

    @Override
    public boolean isValid(String value) {
        return AppUtils.isValidHexId(value);
    }

    @Override
    public boolean valuesEqual(String cur, String old) {
        return AppUtils.equalsNullSafe(cur, old);
    }

    @Override
    public void save(String value) {
        storage.putString("clientudid", value);
    }
}
