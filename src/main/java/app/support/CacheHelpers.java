package app.support;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.json.JSONObject;

/** The config cache's last init config and its MD5 helper. */
public final class CacheHelpers {
    /** The last config JSON handed in by the init broadcast. */
    public static JSONObject initConfig;

    /** MD5 of the UTF-8 text as 32 lower-case hex digits. */
    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }
}
