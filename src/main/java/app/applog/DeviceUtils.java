/*
 * Identifies the device vendor and system build from Build fields, system properties and
 * reflective class lookups. Each check catches its failures and answers false or an empty value
 * rather than throwing; harmonyCheck wraps its check in a LazyValue.
 */
package app.applog;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class DeviceUtils {


    /**
     * Tries AppUtils.getSystemProperty first and runs "getprop" only when that gives an empty result. An
     * empty key skips the shell and returns "". If getprop prints nothing, readLine's null is
     * returned as is.
     */
    public static String getSystemProperty(String key) {
        String ret = AppUtils.getSystemProperty(key);
        if (!TextUtils.isEmpty(ret))
            return ret;
        // Resetting to "" means an empty key returns "" even if the first lookup gave null.
        ret = "";
        if (!TextUtils.isEmpty(key)) {
            Process p = null;
            BufferedReader br = null;
            try {
                p = Runtime.getRuntime().exec("getprop " + key);
                br = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                ret = br.readLine();
                p.destroy();
            } catch (Throwable t) {
                // On any failure ret stays "", and the reader is still closed in finally.
                AppLogger.errorOf(t);
            } finally {
                AppUtils.closeStream(br);
            }
        }
        return ret;
    }


    public static String getManufacturer() {
        String value = Build.MANUFACTURER;
        // A null manufacturer becomes "", and surrounding whitespace is trimmed.
        return value == null ? "" : value.trim();
    }

    public static boolean isOppo() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            String mf = manufacturer.toLowerCase();
            // Matched case-insensitively anywhere in the manufacturer, so "Realme" also counts.
            return (mf.contains("oppo") || mf.contains("realme"));
        }
        return false;
    }

    public static boolean isFlyme() {
        // The DISPLAY test is case-sensitive; the USER test needs the exact lowercase value.
        return (!TextUtils.isEmpty(Build.DISPLAY) && Build.DISPLAY.contains("Flyme")) || ("flyme".equals(Build.USER));
    }

    public static final LazyValue harmonyCheck = new LazyValue(1) {
        @Override
        public Object create(Object[] o) {
            Boolean ret = Boolean.FALSE;
            try {
                Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
                // getOsBrand is invoked as a static method; a missing class or method, or any
                // other error, leaves the result FALSE.
                ret = ("harmony".equals(buildExClass.getMethod("getOsBrand", new Class[]{}).invoke(buildExClass)));
            } catch (Throwable ignored) {}
            return ret;
        }
    };


    public static boolean isMiui() {
        try {
            final Class<?> miuiBuildClass = Class.forName("miui.os.Build");
            // The name check holds whenever the class loads, so the result depends only on whether
            // miui.os.Build exists.
            boolean ret = miuiBuildClass.getName().length() > 0;
            return ret;
        } catch (Throwable ignore) {
            return false;
        }
    }

    public static boolean isHonor() {
        String brand = Build.BRAND;
        // A brand starting with "honor" in any case is enough; otherwise the manufacturer gets the
        // same prefix test.
        if (TextUtils.isEmpty(brand) || !brand.toLowerCase().startsWith("honor")) {
            String manufacturer = Build.MANUFACTURER;
            return !TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().startsWith("honor");
        }
        return true;
    }

}
