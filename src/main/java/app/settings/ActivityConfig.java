/*
 * Process-wide static settings: two URLs starting empty and an optional provider choosing an
 * activity class and whether it is enabled.
 */
package app.settings;

import android.app.Activity;

public final class ActivityConfig {

    public static String workBaseUrl = "";

    public static String gameUrl = "";

    public static ActivityProvider activityProvider;

    public interface ActivityProvider {
        boolean isEnabled();

        Class<? extends Activity> getActivityClass();
    }
}
