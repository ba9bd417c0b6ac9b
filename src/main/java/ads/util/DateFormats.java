/*
 * Builds SimpleDateFormat instances in the default locale at class load and keeps two of them in
 * static fields.
 */
package ads.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.ad.util.AdUtils;

public class DateFormats {
    /**
     * SimpleDateFormat is not thread-safe, so threads sharing these static instances need their
     * own synchronization.
     */
    public static SimpleDateFormat primaryFormat;
    public static SimpleDateFormat secondaryFormat;

    static {
        new SimpleDateFormat(AdUtils.decodeBase64Utf8(""), Locale.getDefault());
        new SimpleDateFormat(AdUtils.decodeBase64Utf8(""), Locale.getDefault());
        new SimpleDateFormat(AdUtils.decodeBase64Utf8(""), Locale.getDefault());
        primaryFormat = new SimpleDateFormat(AdUtils.decodeBase64Utf8(""), Locale.getDefault());
        secondaryFormat = new SimpleDateFormat(AdUtils.decodeBase64Utf8(""), Locale.getDefault());
    }
}
