// Stand-in part of the AnyThink (TopOn) SDK: what all its formats share here (no network): a load
// answers on the main thread, an empty placement id fails, an ad is a plain view with a word on it.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ATStandIn {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Posts onLoaded, or onFailed with the SDK's error when the placement id is empty. */
    public static void load(String placementId, Runnable onLoaded, Failure onFailed) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                onFailed.fail(new AdError("3001", "placement id is empty"));
            } else {
                onLoaded.run();
            }
        });
    }

    public interface Failure {
        void fail(AdError error);
    }

    /** A plain placeholder: the word on a solid background. */
    public static TextView view(Context context, String word) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }

    public static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
