// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk): only what the app calls; no network. The view that plays a feed ad's video (a placeholder: nothing plays, so pause and resume have nothing to do).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    public XNativeView(Context context) {
        super(context);
    }

    public XNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void pause() {
    }

    public void resume() {
    }
}
