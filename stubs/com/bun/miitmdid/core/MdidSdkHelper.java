// Stand-in for the MSA OAID SDK (com.bun.miitmdid.core.MdidSdkHelper). The real SDK asks the phone
// maker's id service; this stand-in runs as on a device that has none: not supported, OAID "".
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    /** The SDK's code for a device without an id service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        IdSupplier none = new IdSupplier() {
            @Override
            public boolean isSupported() {
                return false;
            }

            @Override
            public String getOAID() {
                return "";
            }
        };
        if (listener != null) {
            listener.OnSupport(false, none);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
