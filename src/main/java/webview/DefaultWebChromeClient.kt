/*
 * Forwards the X5 web view's page title and load progress to a WebViewHost, each after the base
 * client has handled it, so the host page can show them.
 */
package webview

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class DefaultWebChromeClient(private val host: WebViewHost) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        host.onReceivedTitle(title)
    }

    override fun onProgressChanged(view: WebView?, progress: Int) {
        super.onProgressChanged(view, progress)
        host.onProgressChanged(progress)
    }
}
