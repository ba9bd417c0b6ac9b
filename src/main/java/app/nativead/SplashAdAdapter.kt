package app.nativead

import ad.core.FullScreenAd
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.OooO00o_2
import androidx.core.widget.OooO0OO_2
import cn.ixravan.mad.topon.AdTaskRunnable
import com.app.common.DispatchRunnable
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class SplashAdAdapter(private val activity: Context, appId: String, posId: String) :
    FullScreenAd() {

    private val mainHandler = Handler(Looper.getMainLooper())


    private val splashAd: SplashAD
    private val splashADListener = object : SplashADListener {
        override fun onADDismissed() {
            finishAd(this@SplashAdAdapter)
        }

        override fun onNoAD(adError: AdError) {
            val code = adError.errorCode
            val msg = adError.errorMsg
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
            mainHandler.post(OooO00o_2(this@SplashAdAdapter, 3))
        }

        override fun onADClicked() {
            val adapter: SplashAdAdapter = this@SplashAdAdapter
            if (!adapter.adFinished) {
                adapter.mainHandler.post(DispatchRunnable(adapter, 3))
            }
            finishAd(this@SplashAdAdapter)
        }

        override fun onADTick(millisUntilFinished: Long) {
        }

        override fun onADLoaded(expireTimestamp: Long) {
            mainHandler.post(AdTaskRunnable(this@SplashAdAdapter, 2))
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
            adapter.mainHandler.post(OooO0OO_2(adapter, 3))
        }
    }

    fun getContext(): Context {
        return activity
    }

    override fun destroy() {

    }

    override fun getAdSourcePlatform(): Int {
        return sourcePlatform
    }

    override fun loadAd() {
        splashAd.fetchAdOnly()
    }

    override fun setAdSourcePlatform(platform: Int) {
        sourcePlatform = platform
    }

    override fun show(container: ViewGroup) {
        splashAd.showAd(container)
    }

    private var sourcePlatform: Int = 8

    private var adFinished = false

    init {
        AdSdkUtils.initGdtSdk(activity, appId)
        splashAd = SplashAD(activity, posId, splashADListener)
    }
}
