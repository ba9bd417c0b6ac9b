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
}
