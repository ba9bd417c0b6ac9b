/*
 * Holds a volatile DeviceIdProvider together with an AccountIdStore.
 */
package app.applog;

public class ProviderHolder {
    public volatile DeviceIdProvider provider;
    public AccountIdStore accountStore;
}
