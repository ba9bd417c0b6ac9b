/*
 * Returns the device advertising ID, caching it in a volatile static with a double-checked lock so
 * only one thread queries Google Play services at a time. A newly fetched ID is written to the
 * "google_aid" preference. When the query fails or returns nothing, that stored value is returned
 * instead.
 */
package app.applog;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertisingIdProvider {
    public static volatile String cachedAdId;

    public static String getAdvertisingId(Context ctx, AppLogConfig appConfig) {
        if (!TextUtils.isEmpty(cachedAdId)) {
            return cachedAdId;
        }

        synchronized (AdvertisingIdProvider.class) {
            String adId;

            if (!TextUtils.isEmpty(cachedAdId)) {
                return cachedAdId;
            }

            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
                adId = info != null ? info.getId() : null;
            } catch (Throwable e) {
                // Missing Play services classes are expected on some devices, so only other
                // failures are logged.
                if (!(e instanceof ClassNotFoundException) && !(e instanceof NoClassDefFoundError)) {
                    AppLogger.errorOf(e);
                }
                adId = null;
            }

            if (TextUtils.isEmpty(adId)) {
                adId = appConfig.mainPrefs.getString("google_aid", null);
            } else if (!TextUtils.equals(appConfig.mainPrefs.getString("google_aid", null), adId) && !TextUtils.isEmpty(adId)) {
                appConfig.mainPrefs.edit().putString("google_aid", adId).apply();
            }

            // An empty result is stored here but fails both isEmpty checks above, so the next call
            // queries again.
            cachedAdId = adId;
        }

        return cachedAdId;
    }
}
