// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only what the app calls; no network. A failure: its code and message.
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error of an empty code id, or of a show without a loaded ad. */
    public static AdError noAd(String codeId) {
        return new AdError(-1, "no ad for code id " + codeId);
    }
}
