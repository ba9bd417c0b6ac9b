/*
 * Provides a FrameLayout holding the large-video ad layout, with a GMViewBinder that tells the ad
 * SDK which child views show the title, source, description, media, call-to-action and icon.
 */
package app.ad.util

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder
import com.who.prcb.lucky.R

class LargeVideoAdView : FrameLayout {

    /**
     * Built once in the constructor, with the same layout id as the inflated layout so the bound
     * view ids exist.
     */
    val viewBinder: GMViewBinder

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, null) {
        inflate(context, R.layout.gm_ad_large_video, this)
        viewBinder = GMViewBinder.Builder(R.layout.gm_ad_large_video)
            .titleId(R.id.tv_listitem_ad_title)
            .sourceId(R.id.tv_listitem_ad_source)
            .descriptionTextId(R.id.tv_listitem_ad_desc)
            .mediaViewIdId(R.id.iv_listitem_video)
            .callToActionId(R.id.btn_listitem_creative)
            .iconImageId(R.id.iv_listitem_icon)
            .build()
    }
}
