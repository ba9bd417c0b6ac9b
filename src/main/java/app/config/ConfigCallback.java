package app.config;

/** Told the outcome of a config request. */
public abstract class ConfigCallback {
    public void onSuccess(CacheConfig config) {
    }

    public void onFail(String message) {
    }
}
