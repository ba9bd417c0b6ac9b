/*
 * Joins the ICCIDs of active subscriptions in slots at or above fromSlot into one comma-separated
 * string, skipping null ICCIDs. It returns null when there is no subscription service or no active
 * list, and an empty string when no SIM qualifies.
 */
package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.List;
import java.util.concurrent.Callable;

/** Reads the ICCIDs of the active SIMs from the given slot on, comma-separated; needs READ_PHONE_STATE. */
public class IccidCall implements Callable<String> {
    public final Context context;
    public final int fromSlot;

    public IccidCall(Context context, int fromSlot) {
        this.context = context;
        this.fromSlot = fromSlot;
    }

    @Override
    @SuppressLint("MissingPermission")
    public String call() {
        SubscriptionManager manager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        List<SubscriptionInfo> list = manager == null ? null : manager.getActiveSubscriptionInfoList();
        if (list == null) return null;
        StringBuilder ids = new StringBuilder();
        for (SubscriptionInfo info : list) {
            // Example: fromSlot 1 with SIMs in slots 0 and 1 yields only slot 1's ICCID; an
            // invalid slot index of -1 is always below fromSlot when fromSlot is 0 or more.
            if (info.getSimSlotIndex() < fromSlot || info.getIccId() == null) continue;
            // A comma goes before every id but the first, giving "a,b" for two.
            if (ids.length() > 0) ids.append(',');
            ids.append(info.getIccId());
        }
        return ids.toString();
    }
}
