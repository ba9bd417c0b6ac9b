/*
 * Callback that sends one event report; params may be null.
 */
package app.support;

import app.data.EventParams;

public interface EventTask {
    void report(EventParams params);
}
