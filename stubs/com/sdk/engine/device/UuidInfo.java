// Stand-in for the com.sdk.engine device-id SDK: the uuids it reports.
package com.sdk.engine.device;

public class UuidInfo {
    public String atUuid;
    public String tempAtUuid;

    public void setAtUuid(String value) {
        atUuid = value;
    }

    public void setTempAtUuid(String value) {
        tempAtUuid = value;
    }
}
