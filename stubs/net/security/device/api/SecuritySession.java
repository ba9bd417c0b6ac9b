// Stand-in for the Aliyun device-risk SDK (net.security.device.api): the session token the app sends.
package net.security.device.api;

public class SecuritySession {
    public int code;
    public String session;

    SecuritySession(int code, String session) {
        this.code = code;
        this.session = session;
    }
}
