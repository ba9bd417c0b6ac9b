// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only what the app calls; no network. Which views of the app's layout show which part of a self-drawn native ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMViewBinder {
    public final int layoutId;
    public final int titleId;
    public final int callToActionId;

    GMViewBinder(Builder b) {
        layoutId = b.layoutId;
        titleId = b.titleId;
        callToActionId = b.callToActionId;
    }

    public static class Builder {
        private final int layoutId;
        private int titleId;
        private int callToActionId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder sourceId(int id) {
            return this;
        }

        public Builder descriptionTextId(int id) {
            return this;
        }

        public Builder mediaViewIdId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public GMViewBinder build() {
            return new GMViewBinder(this);
        }
    }
}
