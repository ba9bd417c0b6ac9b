/*
 * Computes a value once through create and returns it after that, using double-checked locking on
 * a volatile field.
 */
package app.applog;

public abstract class LazyValue {

    public volatile Object value;
    public final int mode;

    public LazyValue(int mode) {
        this.mode = mode;
    }

    public final Object get(Object... args) {
        // A null result is not stored, so create runs again on the next get.
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create(args);
                }
            }
        }
        return value;
    }

    public abstract Object create(Object... args);
}
