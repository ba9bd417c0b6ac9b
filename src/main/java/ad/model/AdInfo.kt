/*
 * Holds one loaded ad (its placement, code id, type, view or source adapter, cache and reload
 * flags and price) and places it into a container on request. renderInto shows a ready-made view
 * when there is one and otherwise hands the container to the adapter. Setting isDisplayed to true
 * stamps shownTime. equals and hashCode cover the constructor properties only, so listener,
 * shownTime and isDisplayed do not affect identity.
 */
package ad.model

import android.view.View
import android.view.ViewGroup
import ad.callback.AdEventAdapter
import ad.core.AdAdapter
import app.ad.util.AdUtils
import com.solroto.adsdk.model.AdType

class AdInfo(
    @JvmField val placementId: String,
    @JvmField val codeId: String,
    val adType: AdType,
    var extraInfo: String = "",
    @JvmField var adView: View?,
    var adSource: AdAdapter?,
    var cached: Boolean = false,
    var needReload: Boolean = false,
    var price: Double = 0.0,
) {
    var listener: AdEventAdapter? = null

    var shownTime = 0L
    /**
     * Only a true assignment updates shownTime; setting false keeps the last stamp.
     */
    var isDisplayed: Boolean = false
        set(value) {
            field = value
            if (value) {
                shownTime = System.currentTimeMillis()
            }
        }
    /**
     * Returns 0 when no adapter is attached.
     */
    fun getPlatform() = adSource?.adSourcePlatform ?: 0

    fun renderInto(container: ViewGroup) {
        container.visibility = View.VISIBLE
        if (adView != null) {
            (adView?.parent as? ViewGroup)?.removeView(adView)
            container.removeAllViews()
            container.addView(adView)
        } else {
            // With no prepared view, the adapter draws into the container itself.
            adSource?.show(container)
        }
    }

    /**
     * Two records that differ only in listener or display state compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdInfo) return false

        if (placementId != other.placementId) return false
        if (codeId != other.codeId) return false
        if (adType != other.adType) return false
        if (extraInfo != other.extraInfo) return false
        if (adView != other.adView) return false
        if (adSource != other.adSource) return false
        if (cached != other.cached) return false
        if (needReload != other.needReload) return false
        // compareTo treats NaN as equal to NaN and separates 0.0 from -0.0, which keeps it
        // consistent with Double.hashCode used below.
        if (price.compareTo(other.price) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = placementId.hashCode()
        result = 31 * result + codeId.hashCode()
        result = 31 * result + adType.hashCode()
        result = 31 * result + extraInfo.hashCode()
        result = 31 * result + (adView?.hashCode() ?: 0)
        result = 31 * result + (adSource?.hashCode() ?: 0)
        result = 31 * result + (if (cached) 1 else 0)
        result = 31 * result + (if (needReload) 1 else 0)
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String {
        return AdUtils.decodeBase64Utf8("") + placementId + "" + codeId + "" + adType +
            AdUtils.decodeBase64Utf8("") + extraInfo + "" + adView +
            AdUtils.decodeBase64Utf8("") + adSource +
            AdUtils.decodeBase64Utf8("") + cached +
            AdUtils.decodeBase64Utf8("") + needReload +
            AdUtils.decodeBase64Utf8("") + price + ")"
    }
}
