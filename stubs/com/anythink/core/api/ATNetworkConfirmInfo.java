// Stand-in for the AnyThink (TopOn) SDK's ATNetworkConfirmInfo (download confirmation details).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
