/*
 * Waits for the renderer's media view to become at least 70% visible while scrolling, then resumes
 * it as an XNativeView and unregisters itself.
 */
package cn.ixravan.mad.topon;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.baidu.mobads.sdk.api.XNativeView;

public class ScrollResumeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TopOnNativeRenderer renderer;

    public ScrollResumeListener(TopOnNativeRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onScrollChanged() {
        // The listener keeps firing on every scroll until the 70% threshold is met.
        if (renderer.isVisiblePercent(renderer.mediaView, 70)) {
            Log.d("TopOnAd", "XNativeView renderAdView: 70");
            ((XNativeView) renderer.mediaView).resume();
            // Removing itself after the first resume makes the resume happen once per
            // registration.
            renderer.mediaView.getViewTreeObserver().removeOnScrollChangedListener(this);
        }
    }
}
