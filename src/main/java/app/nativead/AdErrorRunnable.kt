package app.nativead

import app.format.LogWriter

/**
 * Forwards a splash error code and message to LogWriter.notifyResult, but only when the adapter
 * has a listener.
 */
class AdErrorRunnable(private val adapter: SplashAdAdapter, private val errorCode: Int, private val errorMsg: String) : Runnable {
    override fun run() {
        adapter.adListener?.let { LogWriter.notifyResult(errorCode, errorMsg, it) }
    }
}
