package app.applog;

import java.util.Map;

public class OaidReporter implements OaidCallback {

    public com.bytedance.bdtracker.OooO_2 tracker;

    /**
     * Nothing is sent once the tracker's JSON already has an "oaid" object. Otherwise a non-null
     * map is posted as the tracker's OAID message.
     */
    public void reportOaid(Map<String,String> oaid) {
        if (this.tracker.OooOOO0.OooO0oo().optJSONObject("oaid") != null) {
            return;
        } else if (oaid != null) {
            this.tracker.OooOOO.obtainMessage(com.bytedance.bdtracker.OooO_2.MSG_OAID, oaid).sendToTarget();
        }
    }
}
