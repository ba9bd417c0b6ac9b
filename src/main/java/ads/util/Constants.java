package ads.util;

import app.ad.util.AdUtils;

public class Constants {
    public static final String TAG = AdUtils.decodeBase64Utf8("");
}
