// Stand-in for the AnyThink (TopOn) SDK's CustomNativeAd: a self-rendered ad with only words (no
// images, no video, no network).
package com.anythink.nativead.unitgroup.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.anythink.nativead.unitgroup.a;

import java.util.List;

/**
 * Every image, icon, logo and media getter returns null and the texts are fixed, so renderers here
 * get no images; the context is ignored, and the builder keeps only the close view and drops every
 * view id.
 */
public class CustomNativeAd extends a {
    private ExtraInfo extraInfo;

    public CustomNativeAd(Context context) {
    }

    public View getAdMediaView(Object... args) {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public View getAdIconView() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public List<String> getImageUrlList() {
        return null;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescriptionText() {
        return "Ad";
    }

    public String getCallToActionText() {
        return "Open";
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public static class ExtraInfo {
        public View closeView;

        public static class Builder {
            private final ExtraInfo info = new ExtraInfo();

            public Builder setCloseView(View view) {
                info.closeView = view;
                return this;
            }

            public Builder setTitleViewId(int id) {
                return this;
            }

            public Builder setDescriptionViewId(int id) {
                return this;
            }

            public Builder setCalltoActionViewId(int id) {
                return this;
            }

            public Builder setIconViewId(int id) {
                return this;
            }

            public Builder setAdLogoViewId(int id) {
                return this;
            }

            public Builder setMainImageViewId(int id) {
                return this;
            }

            public ExtraInfo build() {
                return info;
            }
        }
    }
}
