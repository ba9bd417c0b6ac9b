/*
 * Receiver that registers the stored app id with the WeChat SDK API on every broadcast it
 * receives.
 */
package app.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 向微信注册应用的Broadcast Receiver
 */
public final class WxRegistrationReceiver extends BroadcastReceiver {

    public final IWXAPI api;
    public final String appId;

    public WxRegistrationReceiver(IWXAPI api, String appId) {
        this.api = api;
        this.appId = appId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is ignored, so each delivery repeats the registration whatever its action.
        api.registerApp(appId);
    }
}
