// Stand-in for ActivityMessenger (com.wuyr:activitymessenger, not served by the registry here): the
// request code shared by every started-for-result activity.
package com.wuyr.activitymessenger;

public final class ActivityMessenger {
    /** The last request code handed out. */
    public static int sRequestCode = 0;

    private ActivityMessenger() {
    }
}
