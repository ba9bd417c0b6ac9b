/*
 * Wraps a GDT splash ad and guarantees a single ending event per adapter. Each SDK callback posts
 * its adListener call to the main looper, so listener code runs on the main thread. Dismissal,
 * click and no-ad all check the adFinished flag under a lock on the adapter. Only the first of
 * them delivers a close or an error, and adFinished is never reset here. loadAd only fetches the
 * ad, and show places it in the given container.
 */
package app.nativead

import ad.core.AdAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class SplashAdAdapter(private val context: Context, appId: String, posId: String) :
    AdAdapter() {

    private val mainHandler = Handler(Looper.getMainLooper())


    private val splashAd: SplashAD
    private val splashADListener = object : SplashADListener {
        override fun onADDismissed() {
            finishAd(this@SplashAdAdapter)
        }

        override fun onNoAD(adError: AdError) {
            val code = adError.errorCode
            val msg = adError.errorMsg
            // Shares the lock and flag with finishAd, so an error after a dismissal or click is
            // dropped, and vice versa.
            synchronized(this@SplashAdAdapter) {
                if (adFinished) {
                    return
                }
                adFinished = true
            }
            mainHandler.post(AdErrorRunnable(this@SplashAdAdapter, code, msg))
        }

        override fun onADPresent() {
        }

        override fun onADExposure() {
            // Exposure always reports a price of 0.0.
            mainHandler.post { adListener?.onAdPrice(0.0) }
        }

        override fun onADClicked() {
            // A click before finishing posts onAdClick and then, through finishAd, onAdClose, in
            // that order. A click after the end posts neither.
            val adapter: SplashAdAdapter = this@SplashAdAdapter
            if (!adapter.adFinished) {
                adapter.mainHandler.post { adapter.adListener?.onAdClick() }
            }
            finishAd(this@SplashAdAdapter)
        }

        override fun onADTick(millisUntilFinished: Long) {
        }

        override fun onADLoaded(expireTimestamp: Long) {
            mainHandler.post { adListener?.onAdLoaded() }
        }
    }

    companion object {
        /** Marks the ad as finished and notifies once; later calls are ignored. */
        @JvmStatic
        fun finishAd(adapter: SplashAdAdapter) {
            synchronized(adapter) {
                if (adapter.adFinished) {
                    return
                }
                adapter.adFinished = true
            }
            // Posted outside the lock, so the listener never runs while the adapter is locked.
            adapter.mainHandler.post { adapter.adListener?.onAdClose() }
        }
    }

    fun getContext(): Context {
        return context
    }

    override fun destroy() {

    }

    override fun loadAd() {
        splashAd.fetchAdOnly()
    }

    override fun show(container: ViewGroup) {
        splashAd.showAd(container)
    }

    override var adSourcePlatform: Int = 8

    /**
     * Declared before the init block, so it is already false when SplashAD is created.
     */
    private var adFinished = false

    init {
        AdSdkUtils.initGdtSdk(context, appId)
        splashAd = SplashAD(context, posId, splashADListener)
    }
}
