// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only what the app calls; no network. What a native request asks for: style 1 is an express (SDK-drawn) ad, others are drawn by the app.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {
    public final int adStyleType;
    public final int adCount;

    GMAdSlotNative(Builder b) {
        adStyleType = b.adStyleType;
        adCount = b.adCount;
    }

    public static class Builder {
        private int adStyleType;
        private int adCount = 1;

        public Builder setAdStyleType(int type) {
            adStyleType = type;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setAdCount(int count) {
            adCount = count;
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative(this);
        }
    }
}
