/*
 * Offers a shared executor created at class load and a lookup of the current foreground activity
 * through ActivityTracker.
 */
package ads.util;

import android.app.Activity;

import app.ad.util.AdUtils;
import app.executor.ExecutorFactory;
import app.lifecycle.ActivityTracker;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public class ForegroundTracker {

    public static final ExecutorService executor = ExecutorFactory.createExecutor(AdUtils.decodeBase64Utf8(""));

    static {
        new HashMap<>();
    }

    /**
     * Returns the current foreground activity, or null if there is none or it is finishing.
     */
    public static Activity getForegroundActivity() {
        // Returns null rather than throwing when no tracker exists yet, so callers must
        // null-check; an activity that is finishing, such as one closing on back-press, also gives
        // null.
        ActivityTracker tracker = ActivityTracker.instance;
        if (tracker == null) {
            return null;
        } else {
            if (tracker == null) {
                throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get");
            }
            Activity act = tracker.currentActivity;
            if (act == null || act.isFinishing()) {
                return null;
            } else {
                return act;
            }
        }
    }
}
