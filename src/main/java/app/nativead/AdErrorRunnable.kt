package app.nativead

import ad.callback.AdErrorNotifier

class AdErrorRunnable(private val adapter: SplashAdAdapter, private val errorCode: Int, private val errorMsg: String) : Runnable {
    override fun run() {
        adapter.adListener?.let { AdErrorNotifier.notifyError(errorCode, errorMsg, it) }
    }
}
