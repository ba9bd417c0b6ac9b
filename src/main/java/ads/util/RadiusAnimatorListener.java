/*
 * Copies each animated float into the view's radius and redraws it; owner must really be a
 * RadiusAnimationHolder or the cast throws.
 */
package ads.util;

import android.animation.ValueAnimator;

import ads.widget.RadiusViewHolder;
import com.solroto.adsdk.widget.RadiusAnimationHolder;

public final class RadiusAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final RadiusViewHolder owner;

    public RadiusAnimatorListener(RadiusViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (null != owner) {
            // The animator must yield Float values, as from ValueAnimator.ofFloat; an Integer
            // fails this cast.
            float radius = (float) animator.getAnimatedValue();
            RadiusAnimationHolder holder = (RadiusAnimationHolder) owner;
            holder.view.radius = radius;
            holder.view.invalidate();
        }
    }
}
