package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONArray;

import java.util.concurrent.Callable;

/** Reads the IMEI of every slot as a JSON list of {id, slot_index, type}; needs READ_PHONE_STATE, else throws. */
public class MultiImeiCall implements Callable<String> {
    public final Context context;

    public MultiImeiCall(Context context) {
        this.context = context;
    }

    @Override
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public String call() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        JSONArray list = new JSONArray();
        if (manager == null) return list.toString();
        for (int slot = 0; slot < manager.getActiveModemCount(); slot++) {
            list.put(DeviceIds.buildIdEntry(manager.getImei(slot), slot, "imei"));
        }
        return list.toString();
    }
}
