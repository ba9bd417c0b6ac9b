/*
 * Holds one random UUID string per process, created on the first get and reused after that.
 */
package app.applog;

import java.util.UUID;

public class UuidProvider {

    public static LazyValue uuidValue = new LazyValue(1) {
        @Override
        public Object create(Object... args) {
            return UUID.randomUUID().toString();
        }
    };

}
