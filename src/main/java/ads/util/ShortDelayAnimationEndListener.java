/*
 * Restarts the animation it listens to 400 ms after each end, on the main thread, so it loops with
 * a short pause.
 */
package ads.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

public class ShortDelayAnimationEndListener extends AnimatorListenerAdapter {
    public static final int INITIAL_STATE = 0;

    @Override
    public void onAnimationEnd(Animator animationEnd) {
        super.onAnimationEnd(animationEnd);

        // Android also calls onAnimationEnd after cancel, so only removing this listener stops the
        // loop.
        new Handler(Looper.getMainLooper()).postDelayed(animationEnd::start, 400L);
    }
}
