package app.applog;

public class VerifyEvent extends TrackerTask {

    @Override
    public String getWorkerName() {
        return "RangersEventVerify";
    }

    @Override
    public long getDefaultInterval() {
        return 1000;
    }

    @Override
    public long[] getBackoffIntervals() {
        return new long[]{1000};
    }

    @Override
    public boolean canRun() {
        return true;
    }

    public final String eventName;
    public int failCount = 0;

    @Override
    public boolean doWork() {
        // Success resets the counter, so only consecutive failures count. The fourth one in a row,
        // and every later one, turns the event's verify worker off.
        failCount = appLog.apiClient.OooO(null, eventName) ? 0 : (failCount + 1);
        if (failCount > 3) {
            appLog.sendEventTrackerMessage(false, eventName);
        }
        // Always reports success, so a failed check never triggers the backoff intervals.
        return true;
    }

    public VerifyEvent(com.bytedance.bdtracker.OooO_2 tracker, String event) {
        super(tracker);
        eventName = event;
    }
}
