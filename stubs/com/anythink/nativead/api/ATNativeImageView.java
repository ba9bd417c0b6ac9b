// Stand-in for the AnyThink (TopOn) SDK's ATNativeImageView: an ImageView; with no network an image
// url gives a plain grey square.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        setBackgroundColor(Color.GRAY);
    }
}
