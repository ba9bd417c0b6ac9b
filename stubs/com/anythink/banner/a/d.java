// Stand-in for the AnyThink (TopOn) SDK's banner view internals (obfuscated name kept): the view
// the banner refresh timer asks to refresh.
package com.anythink.banner.a;

public interface d {
    void timeUpRefreshView();
}
