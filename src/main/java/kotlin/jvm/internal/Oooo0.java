package kotlin.jvm.internal;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.json.JSONObject;

/** The app's own helpers under an obfuscated name (Java: Kotlin sources can't declare kotlin.*). */
public final class Oooo0 {
    /** The last config JSON handed in by the init broadcast. */
    public static JSONObject OooO0o_4;

    /** MD5 of the UTF-8 text as 32 lower-case hex digits. */
    public static String OooO0Oo(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }
}
