/*
 * FrameLayout that inflates the gm_ad_express layout into itself when built from XML, so the
 * layout's views become its direct children.
 */
package com.spring.mad.csjbidding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.who.prcb.lucky.R;

public final class ExpressAdView extends FrameLayout {

    public ExpressAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.gm_ad_express, this);
    }
}
