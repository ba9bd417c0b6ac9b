/*
 * Copies each animated float into the view's textScaleValue and applies it through
 * setDrawTextSizeScale; owner must really be a TextAnimationHolder or the cast throws.
 */
package ads.util;

import android.animation.ValueAnimator;

import ads.widget.RadiusTextHolder;
import com.solroto.adsdk.widget.TextAnimationHolder;

public final class TextScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final RadiusTextHolder owner;

    public TextScaleAnimatorListener(RadiusTextHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (null != owner) {
            // The animator must yield Float values, as from ValueAnimator.ofFloat; an Integer
            // fails this cast.
            float scale = (float) animator.getAnimatedValue();
            TextAnimationHolder holder = (TextAnimationHolder) owner;
            holder.view.textScaleValue = scale;
            holder.view.setDrawTextSizeScale();
        }
    }
}
