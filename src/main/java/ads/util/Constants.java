/*
 * Holds one shared string constant, decoded once at class load.
 */
package ads.util;

import app.ad.util.AdUtils;

public class Constants {
    public static final String MMKV_ID = AdUtils.decodeBase64Utf8("");
}
