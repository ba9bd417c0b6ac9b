// Stand-in for the Tencent GDT ad SDK (com.qq.e): only what the app calls; no network. An express ad's view: renders its placeholder, is exposed once on screen; a tap is a click, its × the close.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.AdScreen;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void render() {
        removeAllViews();
        addView(AdScreen.view(getContext(), "GDT express ad", () -> listener.onADClicked(this), "×", () -> listener.onADClosed(this)));
        AdScreen.onShown(this, () -> listener.onADExposure(this));
        AdScreen.post(() -> listener.onRenderSuccess(this));
    }

    public int getECPM() {
        return 0;
    }
}
