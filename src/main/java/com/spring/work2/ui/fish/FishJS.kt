package com.spring.work2.ui.fish

import android.util.Log
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import app.settings.ServerSetting
import com.google.gson.Gson
import com.spring.work2.ui.widget.Work2RewardDialog
import kotlinx.coroutines.launch

internal fun String.logE() {
    Log.e("Work2Fish", this)
}

/**
 * The object the H5 game calls (DSBridge, namespace ""). Calls arrive off the main thread and are
 * relayed on it to [listener].
 */
class FishJS(private val listener: FishJSListener) {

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

    /**
     * The page caught a fish: arg is a [RewardBean] (JSON); its type uses the dialog's kinds
     * (1 money, 3 hooks, 4 silver, 5 gold, 7 escaped); a `where` asks for the video red packet.
     */
    @JavascriptInterface
    fun showReward(arg: Any?) = onMain {
        val reward = Gson().fromJson(arg.toString(), RewardBean::class.java)
        val bean = reward.toReceiveRewardBean()
        val fm = listener.fm
        val done: () -> Unit = { listener.refreshPage() }
        when {
            reward.where != null -> Work2RewardDialog.showHongBaoReward(reward.where, listener.ac, listener.iActionLoading, done)
            reward.type == 1 -> Work2RewardDialog.showMoneyReward(fm, bean, done)
            reward.type == 3 -> Work2RewardDialog.showCountReward(fm, bean, done)
            reward.type == 4 -> Work2RewardDialog.showSilverReward(fm, bean, done)
            reward.type == 5 -> Work2RewardDialog.showGoldReward(fm, bean, true, done)
            else -> Work2RewardDialog.showRunReward(fm, bean, done)
        }
    }
}
