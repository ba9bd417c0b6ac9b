/*
 * Wraps the IMEI read as a Callable, so it can be handed to any code that runs Callables. It
 * returns null when there is no telephony service.
 */
package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.concurrent.Callable;

/** Reads the device id (IMEI) of the phone; needs READ_PHONE_STATE, else throws. */
public class DeviceIdCall implements Callable<String> {
    public final Context context;

    public DeviceIdCall(Context context) {
        this.context = context;
    }

    @Override
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public String call() {
        // getSystemService can give null where telephony is missing, hence the check below.
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? null : manager.getImei();
    }
}
