/*
 * Gives ad events a listener base whose callbacks do nothing, so a subclass overrides only the
 * events it handles. The one method with a body, removeFromParent, detaches an ad's view from its
 * current parent.
 */
package ad.callback;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import ad.model.AdInfo;

public class AdEventAdapter {


    /**
     * Does nothing when the ad has no view or the view's parent is not a ViewGroup, so it can be
     * called on an ad that was never attached.
     */
    public void removeFromParent(@NonNull AdInfo advert) {
        View view = advert.adView;
        if (view != null) {
            ViewParent vp = view.getParent();
            ViewGroup vg = (vp instanceof ViewGroup) ? (ViewGroup) vp : null;
            if (vg != null) {
                vg.removeView(view);
            }
        }
    }

    public void onAdError(String errorCode, String errorMsg) {
    }


    public void onAdExposure(@NonNull AdInfo advert) {
    }

    public void onAdPriceReceived(@NonNull AdInfo advert) {
    }

    public void onAdShow(@NonNull AdInfo advert) {

    }


    public void onAdClick(@NonNull AdInfo advert) {

    }


    public void onAdRewarded(AdInfo advert) {

    }


    public void onAdComplete(@NonNull AdInfo advert) {

    }


    public void onAdClose(@NonNull AdInfo advert) {

    }


    public void onDownloadStarted(AdInfo advert, Long downloadLength, String downloadUrl, String filePath) {

    }


    public void onDownloadFinished(AdInfo advert, Long completedLength, String downloadUrl, String filePath) {

    }


    public void onDownloadFailed(AdInfo advert, String downloadUrl, String filePath) {

    }


    public void onInstalled(AdInfo advert, String downloadUrl, String filePath) {

    }
}
