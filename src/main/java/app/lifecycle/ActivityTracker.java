/*
 * Counts started activities to tell listeners when the app enters or leaves the foreground. It
 * fires a one-time event on the first activity creation and keeps the most recently resumed
 * activity. init registers a single instance with the Application. Listeners added later get no
 * replay of earlier events.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Follows the app's activities: the current one, and the first creation / foreground / background. */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static ActivityTracker instance;
    public Activity currentActivity;
    private final List<ForegroundListener> listeners = new ArrayList<>();
    /**
     * Set once, so later creations never fire onFirstCreated again.
     */
    private boolean created;
    private int started;

    public interface ForegroundListener {
        void onFirstCreated(Activity activity);

        void onForeground(Activity activity);

        void onBackground();
    }

    public static synchronized ActivityTracker init(Application application) {
        if (instance == null) {
            instance = new ActivityTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!created) {
            created = true;
            for (ForegroundListener l : listeners) l.onFirstCreated(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment means only the step from 0 to 1 reports foreground; e.g. a second started
        // activity raises the count to 2 silently.
        if (started++ == 0) {
            for (ForegroundListener l : listeners) l.onForeground(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement fires background only when the count falls from 1 to 0, i.e. the last
        // started activity stops.
        if (--started == 0) {
            for (ForegroundListener l : listeners) l.onBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only if no other activity resumed since, so the destroyed activity isn't held.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
