package kotlin.reflect;

/** The app's own null-to-zero helpers under an obfuscated name (Java: Kotlin sources can't declare kotlin.*). */
public final class o0OoOo0_2 {
    /** The value, or 0.0 when it is null. */
    public static double OooOOo(Double value) {
        return value == null ? 0.0 : value;
    }

    /** The value, or 0 when it is null. */
    public static int OooOOoo(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * The name of one AppLog instance's store: the base name with the instance's app id, "name_appId"
     * (read by reflection: this class loads outside the app's class loader in tests), or the base name alone.
     */
    public static String OooO0oo(Object instance, String name) {
        String appId = null;
        try {
            appId = (String) instance.getClass().getMethod("getAppId").invoke(instance);
        } catch (Exception ignored) {
        }
        return appId == null || appId.isEmpty() ? name : name + "_" + appId;
    }
}
