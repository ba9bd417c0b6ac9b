/*
 * Runs a three-second countdown on a label, writing the remaining seconds into the shared counter
 * on the renderer each tick. When it finishes, it swaps the label for the close button. It is
 * posted to the countdown view, so the timer starts on the UI thread.
 */
package cn.ixravan.mad.topon;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class CountdownRunnable implements Runnable {
    public final TopOnNativeRenderer renderer;
    public final TextView countText;
    public final View closeView;

    public CountdownRunnable(TopOnNativeRenderer renderer, TextView countText, View closeView) {
        this.renderer = renderer;
        this.countText = countText;
        this.closeView = closeView;
    }

    @Override
    public void run() {
        // The counter is reset on every run, so re-rendering an ad restarts it at 3 even if a
        // previous countdown left it at 0.
        renderer.countdownSeconds = 3;
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The value is shown before it is decremented, so the first tick displays 3. The
                // clamp keeps the counter from going below 0 if an extra tick arrives.
                countText.setText(renderer.countdownSeconds + "");
                if (--renderer.countdownSeconds <= 0) {
                    renderer.countdownSeconds = 0;
                }
            }

            @Override
            public void onFinish() {
                // The close view may be absent from the layout; in that case only the countdown
                // label is hidden.
                countText.setVisibility(View.GONE);
                if (closeView != null) {
                    closeView.setVisibility(View.VISIBLE);
                }
            }
        }.start();
    }
}
