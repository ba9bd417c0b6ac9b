package webview

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class DefaultWebChromeClient(private val builder: TextBuilder) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        builder.onReceivedTitle(title)
    }

    override fun onProgressChanged(view: WebView?, progress: Int) {
        super.onProgressChanged(view, progress)
        builder.onProgressChanged(progress)
    }
}
