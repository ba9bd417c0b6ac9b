/*
 * Copies each animated int into the view's position and redraws it; owner must really be a
 * TextAnimationHolder or the cast throws.
 */
package ads.util;

import android.animation.ValueAnimator;

import ads.widget.RadiusTextHolder;
import com.solroto.adsdk.widget.TextAnimationHolder;

public final class PositionAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final RadiusTextHolder owner;

    public PositionAnimatorListener(RadiusTextHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (null != owner) {
            // The animator must yield Integer values, as from ValueAnimator.ofInt; a Float fails
            // this cast.
            int position = (int) animator.getAnimatedValue();
            TextAnimationHolder holder = (TextAnimationHolder) owner;
            holder.view.position = position;
            holder.view.invalidate();
        }
    }
}
