/*
 * Receives an ad's load result, attached view, price and display events from an adapter.
 */
package ad.core

import android.view.View

interface AdListener {
    fun onAdResult(error: AdFailure)
    fun onAdLoaded()
    fun onAdViewAttached(view: View)
    fun onAdPrice(price: Double)
    fun onAdExposure()
    fun onAdClick()
    fun onAdClose()
    fun onAdRewarded()
    fun onAdCompleted()
}
