/*
 * Reports load errors to the WebViewHost for the main frame only; a null request also counts as
 * the main frame, since only an explicit false is skipped.
 */
package webview

import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class DefaultWebViewClient(private val host: WebViewHost) : WebViewClient() {
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame != false) host.onReceivedError()
    }
}
