package ads.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

public class LongDelayAnimationEndListener extends AnimatorListenerAdapter {
    public static final int INITIAL_STATE = 0;

    @Override
    public void onAnimationEnd(Animator animationEnd) {
        super.onAnimationEnd(animationEnd);

        new Handler(Looper.getMainLooper()).postDelayed(new androidx.core.widget.OooO00o_2(animationEnd, 2), 1200L);
    }
}
