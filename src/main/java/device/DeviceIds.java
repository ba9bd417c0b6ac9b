package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Device ids read from the system; a read the app may not make gives null (or the build's "unknown"). */
public final class DeviceIds {
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getBuildSerial(Context context) {
        try {
            return Build.getSerial();
        } catch (Throwable t) {
            return Build.SERIAL;
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceIdForSlot(Context context, int slot) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager == null ? null : manager.getImei(slot);
        } catch (Throwable t) {
            return null;
        }
    }

    /** {"id": id, "slot_index": slot, "type": type}; a null id leaves the id out. */
    public static JSONObject buildIdEntry(String id, int slot, String type) {
        JSONObject entry = new JSONObject();
        try {
            entry.put("id", id);
            entry.put("slot_index", slot);
            entry.put("type", type);
        } catch (JSONException ignored) {
        }
        return entry;
    }

    /** True when the list has an entry with an id. */
    public static boolean isNonEmpty(JSONArray list) {
        if (list == null) return false;
        for (int i = 0; i < list.length(); i++) {
            JSONObject entry = list.optJSONObject(i);
            if (entry != null && entry.optString("id").length() > 0) return true;
        }
        return false;
    }
}
