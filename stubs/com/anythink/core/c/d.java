// Stand-in for the AnyThink (TopOn) SDK's placement setting (obfuscated names kept): P() is the
// banner auto-refresh switch (1 = on), Q() the refresh interval in ms.
package com.anythink.core.c;

public class d {
    private final int autoRefresh;
    private final long refreshInterval;

    public d(int autoRefresh, long refreshInterval) {
        this.autoRefresh = autoRefresh;
        this.refreshInterval = refreshInterval;
    }

    public int P() {
        return autoRefresh;
    }

    public long Q() {
        return refreshInterval;
    }
}
