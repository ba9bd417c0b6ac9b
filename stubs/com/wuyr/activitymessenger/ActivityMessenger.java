// Stand-in for ActivityMessenger (com.wuyr:activitymessenger, not served by the registry here), under
// the member names the app calls: the request code shared by every started-for-result activity.
package com.wuyr.activitymessenger;

public final class ActivityMessenger {
    /** The last request code handed out. */
    public static int OooO00o = 0;

    private ActivityMessenger() {
    }
}
