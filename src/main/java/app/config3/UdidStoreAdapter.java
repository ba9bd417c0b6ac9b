package app.config3;

public class UdidStoreAdapter implements ChainedIdStore.StoreOperation {

    public final ChainedIdStore storage;

    public UdidStoreAdapter(final ChainedIdStore storage) {
        this.storage = storage;
    }

    @Override
    public Object computeValue(Object value, Object oldValue, ChainedIdStore store) {
        // Resolves through the store passed in, not this.storage, wrapping it in a fresh adapter.
        return (String) store.resolveValue((String) value, (String) oldValue, new UdidStoreAdapter(store));
    }

    @Override
    public Object load() {
        return storage.getString("clientudid");
    }

    @Override
    public boolean isValidValue(Object value) {
        return StringUtils.isValidHexId((String) value);
    }

    @Override
    public boolean isSameValue(Object cur, Object old) {
        return StringUtils.equalsNullSafe((String) cur, (String) old);
    }

    @Override
    public void setUdid(Object value) {
        storage.putString("clientudid", (String) value);
    }
}
