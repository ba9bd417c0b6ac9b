package com.solroto.adsdk.widget;

import ads.widget.RadiusTextHolder;

/** The text animation of a RadiusTextView, whose view ads.util's animator listeners update. */
public class TextAnimationHolder implements RadiusTextHolder {
    public final RadiusTextView view;

    public TextAnimationHolder(RadiusTextView view) {
        this.view = view;
    }
}
