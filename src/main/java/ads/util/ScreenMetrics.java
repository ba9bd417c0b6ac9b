/*
 * Reports the default display's size in pixels, queried afresh on each call through the
 * application context's WindowManager.
 */
package ads.util;

import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.ad.util.AdUtils;

public class ScreenMetrics {

    static {
        AdUtils.decodeBase64Utf8("");
        AdUtils.decodeBase64Utf8("");
        AdUtils.decodeBase64Utf8("");
        AdUtils.decodeBase64Utf8("");
        AdUtils.decodeBase64Utf8("");
        AdUtils.decodeBase64Utf8("");
        AdUtils.decodeBase64Utf8("");
        AdUtils.decodeBase64Utf8("");
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Needs AppContext.application assigned; getMetrics may leave out system decoration such
        // as the navigation bar, so heightPixels can be below the panel's physical height.
        WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(AdUtils.decodeBase64Utf8(""));
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Values follow the current orientation, so width and height swap when the device rotates.
     */
    public static int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(AdUtils.decodeBase64Utf8(""));
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
