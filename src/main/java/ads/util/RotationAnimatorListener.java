package ads.util;

import android.animation.ValueAnimator;

import ads.widget.RadiusTextHolder;
import com.solroto.adsdk.widget.RadiusTextView$TextAnimationHolder;

public final class RotationAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final RadiusTextHolder owner;

    public RotationAnimatorListener(RadiusTextHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (null != owner) {
            float angle = (float) animator.getAnimatedValue();
            RadiusTextView$TextAnimationHolder holder = (RadiusTextView$TextAnimationHolder) owner;
            holder.this$0.rotateAngle = angle;
            holder.this$0.invalidate();
        }
    }
}
