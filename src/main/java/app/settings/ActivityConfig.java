package app.settings;

import android.app.Activity;

public final class ActivityConfig {

    public static String tag = "";

    public static String token = "";

    public static ActivityProvider activityProvider;

    public interface ActivityProvider {
        boolean isEnabled();

        Class<? extends Activity> getActivityClass();
    }
}
