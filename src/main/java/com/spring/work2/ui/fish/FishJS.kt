package com.spring.work2.ui.fish

import android.util.Log
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import app.settings.ServerSetting
import com.google.gson.Gson
import kotlinx.coroutines.launch

internal fun String.logE() {
    Log.e("Work2Fish", this)
}

/**
 * The object the H5 game calls (DSBridge, namespace ""). Calls arrive off the main thread and are
 * relayed on it to [listener].
 */
class FishJS(private val listener: WithdrawListener) {

    private fun onMain(block: () -> Unit) {
        listener.lifecycleOwner.lifecycleScope.launch { block() }
    }

    @JavascriptInterface
    fun getHost(arg: Any?): String = Gson().toJson(H5HostBean(ServerSetting.baseUrl))

    @JavascriptInterface
    fun showAgeButton(arg: Any?) = onMain { listener.showAgeButton() }

    @JavascriptInterface
    fun hideAgeButton(arg: Any?) = onMain { listener.hideAgeButton() }

    @JavascriptInterface
    fun showGuide(arg: Any?) = onMain { listener.showGuide() }

    @JavascriptInterface
    fun hideGuide(arg: Any?) = onMain { listener.hideGuide() }

    @JavascriptInterface
    fun showHook(arg: Any?) = onMain { listener.showHook() }

    @JavascriptInterface
    fun hideHook(arg: Any?) = onMain { listener.hideHook() }

    @JavascriptInterface
    fun showMenuBar(arg: Any?) = onMain { listener.showMenuBar() }

    @JavascriptInterface
    fun hideMenuBar(arg: Any?) = onMain { listener.hideMenuBar() }

    @JavascriptInterface
    fun refreshPage(arg: Any?) = onMain { listener.refreshPage() }

    @JavascriptInterface
    fun exitApp(arg: Any?) = onMain { listener.exitApp() }
}
