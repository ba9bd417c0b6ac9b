package app.applog;

import android.content.Context;

import org.json.JSONArray;

/**
 * The device-id source of the header managers: the context, the app config and the id store chain
 * (memory, then the account once one is set). The ids read from the device are kept for the process.
 */
public class DeviceIdProvider {
    public static volatile String sDeviceId;
    public static String cachedClientUdid;
    public static String cachedOpenUdid;
    public static String cachedUdid;
    public static JSONArray cachedUdidList;
    public static String cachedSerial;
    public static String[] cachedSimSerials;

    public final Context context;
    public final AppLogConfig appInfo;
    public final AccountIdStore accountStore;
    public final KeyValueStore store;
    public final KeyValueStore udidStore;
    public final Logging.InitConfig config;
    /** Added to every id read here; none in this app. */
    public final String idSuffix = "";

    public DeviceIdProvider(Context context, AppLogConfig appInfo, AccountIdStore accountStore) {
        this.context = context;
        this.appInfo = appInfo;
        this.accountStore = accountStore;
        this.store = accountStore;
        this.udidStore = accountStore;
        this.config = appInfo.getAppParams();
    }
}
