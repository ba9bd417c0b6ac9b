package app.config2;

/** Told the outcome of a config request. */
public abstract class ConfigCallback {
    public void onSuccess(AppConfig2 config) {
    }

    public void onFail(String message) {
    }
}
