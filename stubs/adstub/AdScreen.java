// Stand-in part shared by the ad SDK stand-ins of Pangle/CSJ, GroMore, Baidu, Kuaishou and GDT: what their
// ads put on screen (a plain placeholder with a word on it, over the activity for full-screen ads) and the
// main thread their callbacks arrive on. No network: the user's taps on the placeholder are the ad's events.
package adstub;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class AdScreen {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static WeakReference<Activity> front = new WeakReference<>(null);
    private static WeakReference<Application> watched = new WeakReference<>(null);

    private AdScreen() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void later(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    /** The SDKs answer "no ad" for an empty code id: there is nothing to ask for. */
    public static boolean unknown(String codeId) {
        return TextUtils.isEmpty(codeId) || codeId.trim().isEmpty();
    }

    /** Keeps the activity in front, for full-screen ads asked from a plain Context. */
    public static synchronized void watch(Context context) {
        if (context instanceof Activity) front = new WeakReference<>((Activity) context);
        if (!(context.getApplicationContext() instanceof Application) || watched.get() == context.getApplicationContext()) return;
        watched = new WeakReference<>((Application) context.getApplicationContext());
        watched.get().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { front = new WeakReference<>(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { front = new WeakReference<>(a); }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { if (front.get() == a) front.clear(); }
        });
    }

    public static Activity activity(Context context) {
        return context instanceof Activity ? (Activity) context : front.get();
    }

    /** The placeholder: the word on a solid ground, a tap on it is a click; with a close word, a button ends it. */
    public static FrameLayout view(Context context, String word, Runnable click, String closeWord, Runnable close) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(0xFFFFE0B2);
        frame.setMinimumHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        TextView body = new TextView(context);
        body.setText(word);
        body.setTextColor(Color.BLACK);
        body.setTextSize(18);
        body.setGravity(Gravity.CENTER);
        body.setTag("ad");
        body.setOnClickListener(v -> click.run());
        frame.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (closeWord != null) {
            Button button = new Button(context);
            button.setText(closeWord);
            button.setTag("close");
            button.setOnClickListener(v -> close.run());
            frame.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return frame;
    }

    /** A full-screen ad: the placeholder over the activity's content, shown at once, gone with its close button. */
    public static boolean show(Activity activity, String word, Runnable shown, Runnable click, Runnable close) {
        if (activity == null || activity.isFinishing()) return false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout[] screen = new FrameLayout[1];
        screen[0] = view(activity, word, click, "Close", () -> {
            content.removeView(screen[0]);
            close.run();
        });
        screen[0].setClickable(true);
        content.addView(screen[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        post(shown);
        return true;
    }

    /** Runs once, when the view first reaches a window: an ad view's exposure. */
    public static void onShown(View view, Runnable shown) {
        if (view.isAttachedToWindow()) {
            post(shown);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
