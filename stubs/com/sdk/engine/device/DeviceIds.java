// Stand-in for the com.sdk.engine device-id SDK: the ids it holds for the device, and its settings store.
package com.sdk.engine.device;

import com.sdk.engine.store.SettingsStore;

public class DeviceIds {
    private final String aid;
    private final String oaid;
    private final SettingsStore store;

    public DeviceIds(String aid, String oaid, SettingsStore store) {
        this.aid = aid;
        this.oaid = oaid;
        this.store = store;
    }

    public String getAid() {
        return aid;
    }

    public String getOaid() {
        return oaid;
    }

    /** Ids the SDK gets from its own service; none here. */
    public String getExtraId() {
        return null;
    }

    public String getBackupId() {
        return null;
    }

    public SettingsStore getStore() {
        return store;
    }
}
