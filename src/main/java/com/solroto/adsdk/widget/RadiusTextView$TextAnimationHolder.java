package com.solroto.adsdk.widget;

import ads.widget.RadiusTextHolder;

/** The text animation of a RadiusTextView, under the binary name ads.util's listeners import; this$0 is the view. */
public class RadiusTextView$TextAnimationHolder implements RadiusTextHolder {
    public final RadiusTextView this$0;

    public RadiusTextView$TextAnimationHolder(RadiusTextView view) {
        this$0 = view;
    }
}
