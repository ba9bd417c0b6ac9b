package webview

import android.view.ViewGroup
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebViewClient

/**
 * A page that builds an X5 web view into its container and hears back from it.
 */
interface WebViewHost {
    fun initWebViewSettings(webSettings: WebSettings) {
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
    }

    fun requireWebViewContainer(): ViewGroup

    fun createWebViewClient(): WebViewClient?

    fun createWebChromeClient(): WebChromeClient?

    fun onReceivedTitle(title: String?)

    fun onReceivedError()

    fun onProgressChanged(progress: Int)
}
