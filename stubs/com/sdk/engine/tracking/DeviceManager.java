// Stand-in for the com.sdk.engine device-id SDK's entry point: after init it holds the device ids (the
// Android id as "aid", the OAID the app hands in) and a settings store; it fetches no ad info.
package com.sdk.engine.tracking;

import android.content.Context;
import android.provider.Settings;

import com.sdk.engine.IDParams;
import com.sdk.engine.device.DeviceIds;
import com.sdk.engine.store.SettingsStore;

public class DeviceManager {
    private static DeviceIds deviceIds;

    public static void init(Context context, IDParams params) {
        String aid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        SettingsStore store = new SettingsStore(context.getSharedPreferences("sdk_engine", Context.MODE_PRIVATE));
        deviceIds = new DeviceIds(aid, params.getOaid(), store);
    }

    public static DeviceIds getDeviceIds() {
        return deviceIds;
    }

    public static Object getAdInfo() {
        return null;
    }
}
