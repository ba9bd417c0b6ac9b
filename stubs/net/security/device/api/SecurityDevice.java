// Stand-in for the Aliyun device-risk SDK (net.security.device.api.SecurityDevice). The real SDK collects
// device risk data and gets a session token from its server; here init makes one token per run, and the
// session before init carries the SDK's "not initialised" code and an empty token.
package net.security.device.api;

import android.content.Context;

import java.util.UUID;

public class SecurityDevice {
    public static final int CODE_SUCCESS = 10000;
    public static final int CODE_NOT_INIT = 10001;
    private static final SecurityDevice instance = new SecurityDevice();
    private SecuritySession session = new SecuritySession(CODE_NOT_INIT, "");

    public static SecurityDevice getInstance() {
        return instance;
    }

    public void init(Context context, String appKey, SecurityInitListener listener) {
        session = new SecuritySession(CODE_SUCCESS, UUID.randomUUID().toString());
        if (listener != null) {
            listener.onInitFinish(CODE_SUCCESS);
        }
    }

    public SecuritySession getSession() {
        return session;
    }
}
