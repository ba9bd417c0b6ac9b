package app.support;

/** Null-to-zero helpers and the name of an AppLog instance's store. */
public final class ValueHelpers {
    /** The value, or 0.0 when it is null. */
    public static double doubleOrZero(Double value) {
        return value == null ? 0.0 : value;
    }

    /** The value, or 0 when it is null. */
    public static int intOrZero(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * The name of one AppLog instance's store: the base name with the instance's app id, "name_appId"
     * (read by reflection), or the base name alone.
     */
    public static String instanceStoreName(Object instance, String name) {
        String appId = null;
        try {
            appId = (String) instance.getClass().getMethod("getAppId").invoke(instance);
        } catch (Exception ignored) {
        }
        return appId == null || appId.isEmpty() ? name : name + "_" + appId;
    }
}
