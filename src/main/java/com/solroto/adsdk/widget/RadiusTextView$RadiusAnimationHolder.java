package com.solroto.adsdk.widget;

import ads.widget.RadiusViewHolder;

/** The corner radius animation of a RadiusTextView, under the binary name ads.util's listener imports; this$0 is the view. */
public class RadiusTextView$RadiusAnimationHolder implements RadiusViewHolder {
    public final RadiusTextView this$0;

    public RadiusTextView$RadiusAnimationHolder(RadiusTextView view) {
        this$0 = view;
    }
}
