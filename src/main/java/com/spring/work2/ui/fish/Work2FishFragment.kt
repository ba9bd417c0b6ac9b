/*
 * Hosts the game page in a bridge-enabled web view and forwards the FishJSListener show and hide
 * calls to the parent fragment when that parent is a FishPageHost. The webView getter builds the
 * view on first use in each fragment view, and onDestroyView tears it down. onViewCreated turns on
 * a file-URL access setting, registers the FishJS object and then loads the configured game URL.
 * onResume starts a looping track in the shared BackgroundMusic holder and refreshes the page.
 * onPause stops that track and releases it.
 */
package com.spring.work2.ui.fish

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.event.AppExitManager
import ads.util.AppContext
import com.solroto.base.loading.LoadingFragment
import com.spring.work2.databinding.Work2FragmentFishBinding
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.who.prcb.lucky.R
import com.ixnovik.vm_action.loading.IActionLoading
import app.settings.ActivityConfig
import music.BackgroundMusic
import webview.DefaultWebChromeClient
import webview.DefaultWebViewClient
import webview.WebViewHost
import wendu.dsbridge.DWebView
import java.lang.reflect.InvocationTargetException

internal class Work2FishFragment : LoadingFragment<Work2FishVM, Work2FragmentFishBinding>(), WebViewHost,
    FishJSListener {

    // The web view of the current view: one is made for each view, as onDestroyView destroys it.
    private val webView: DWebView
        get() = requireWebViewContainer().let { container ->
            container.getChildAt(0) as? DWebView ?: DWebView(container.context).also { webView ->
                container.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                // These steps run only when the container's first child is not a DWebView. The
                // chrome client, the optional view client and the settings are applied once per
                // new view, and later accesses reuse that child as it is.
                webView.setWebChromeClient(createWebChromeClient())
                createWebViewClient()?.let {
                    webView.setWebViewClient(it)
                }
                initWebViewSettings(webView.settings)
            }
        }

    /**
     * Built once for each fragment instance and kept across views, so the same object is
     * registered with every new web view in onViewCreated.
     */
    private val js: FishJS by lazy {
        FishJS(this)
    }

    override fun hideAgeButton() {
        (parentFragment as? FishPageHost)?.hideAgeButton()
    }

    override fun hideGuide() {
        (parentFragment as? FishPageHost)?.hideFishGuide()
    }

    override fun hideHook() {
        (parentFragment as? FishPageHost)?.hideHook()
    }

    override fun hideMenuBar() {
        (parentFragment as? FishPageHost)?.hideMenuBar()
    }

    fun hookFish() {
        // The page's reply is ignored. This goes through binding.container, so it needs the
        // fragment's view to exist.
        webView.callHandler("hookFish", emptyArray()) { }
    }

    override fun showAgeButton() {
        (parentFragment as? FishPageHost)?.showAgeButton()
    }

    override fun showGuide() {
        (parentFragment as? FishPageHost)?.showFishGuide()
    }

    override fun showHook() {
        (parentFragment as? FishPageHost)?.showHook()
    }

    override fun showMenuBar() {
        (parentFragment as? FishPageHost)?.showMenuBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The method is looked up by reflection on the runtime class of the settings. Each of
            // the four caught failures is only printed, and the page still loads without the
            // setting.
            val setAllowUniversalAccessFromFileURLs = webView.settings.javaClass.getMethod(
                "setAllowUniversalAccessFromFileURLs",
                Boolean::class.javaPrimitiveType
            )
            if (setAllowUniversalAccessFromFileURLs != null) {
                setAllowUniversalAccessFromFileURLs.invoke(webView.settings, true)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        val url: String = ActivityConfig.gameUrl
        // Registered before loadUrl so the object is already in place when the page's scripts
        // start.
        webView.addJavascriptObject(js, "")
        webView.loadUrl(url)
    }

    override val ctx: Context
        get() = requireContext()
    override val ac: FragmentActivity
        get() = requireActivity()
    override val fm: FragmentManager
        get() = childFragmentManager
    override val iActionLoading: IActionLoading
        get() = parentFragment as? IActionLoading ?: this
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    override fun onReceivedTitle(title: String?) {
        "onReceivedTitle, title:$title".logE()
    }

    override fun onReceivedError() {}

    override fun onProgressChanged(progress: Int) {}

    override fun refreshPage() {
        // Asks the page to refresh and then has the parent update its hook count. Runs on every
        // onResume.
        webView.callHandler("refreshPage", emptyArray()) {
        }
        (parentFragment as? FishPageHost)?.refreshHookCount()
    }

    /**
     * Keeps the WebViewHost default settings, which the webView getter applies once to each new
     * view.
     */
    override fun initWebViewSettings(webSettings: WebSettings) =
        super.initWebViewSettings(webSettings)

    override fun requireWebViewContainer(): ViewGroup {
        return binding.container
    }

    override fun createWebViewClient(): WebViewClient? {
        return DefaultWebViewClient(this)
    }

    override fun createWebChromeClient(): WebChromeClient? {
        return DefaultWebChromeClient(this)
    }

    override fun onResume() {
        super.onResume()
        // Replace any running player with a fresh looping background track
        BackgroundMusic.player?.stop()
        BackgroundMusic.player?.release()
        BackgroundMusic.player = null
        // Created from the application context and set to loop until onPause releases it.
        val player = MediaPlayer.create(AppContext.application, R.raw.dialog010)
        player.isLooping = true
        player.start()
        BackgroundMusic.player = player
        refreshPage()
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume, so this fragment's track does not keep playing once the fragment is
        // paused.
        BackgroundMusic.player?.stop()
        BackgroundMusic.player?.release()
        BackgroundMusic.player = null
    }

    override fun exitApp() {
        AppExitManager.exitApp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireWebViewContainer().let { vg ->
            for (i in 0..<vg.childCount) {
                vg.getChildAt(i).let { childAt ->
                    if (childAt is WebView) {
                        // The web view is stopped and its history cleared, then it is detached
                        // from the container and destroyed. Afterwards the webView getter builds a
                        // fresh one for the next view.
                        childAt.stopLoading()
                        childAt.clearHistory()
                        vg.removeView(childAt)
                        childAt.removeAllViews()
                        childAt.destroy()
                    }
                }
            }
        }
    }
}
