// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure). The real SDK reads the OAID
// through the phone maker's id service; this stand-in runs as on a device that has none: it answers "".
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) {
            listener.onGetOaid("");
        }
    }
}
