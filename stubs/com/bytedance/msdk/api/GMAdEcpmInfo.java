// Stand-in for the GroMore SDK (com.bytedance.msdk): the eCPM info of a loaded ad, in cents as a string.
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    private final String preEcpm;

    public GMAdEcpmInfo(String preEcpm) {
        this.preEcpm = preEcpm;
    }

    public String getPreEcpm() {
        return preEcpm;
    }
}
