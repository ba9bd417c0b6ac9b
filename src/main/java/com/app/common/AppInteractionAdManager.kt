/*
 * Schedules home-screen interstitial ads on a main-thread coroutine scope and caps how many appear
 * per calendar day. start arms the first ad after a configured delay. Each closed or skipped ad
 * calls checkNext, which arms the next one after the configured interval. The daily count and last
 * show time live in an MMKV store that InteractionAdListener updates after each display.
 */
package com.app.common

import app.ad.util.AdUtils
import ads.util.ForegroundTracker
import cn.solroto.config.ConfigManager
import com.solroto.adsdk.RealAd
import com.tencent.mmkv.MMKV
import com.who.prcb.lucky.R
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AppInteractionAdManager {

    /**
     * Uses the Main dispatcher, so the waits and ad loads run on the UI thread; nothing here
     * cancels the launched jobs.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds showCount and lastShowTime, which InteractionAdListener writes after each display.
     */
    val store = MMKV.mmkvWithID("AppInteractionAdManager")

    fun start() {
        scope.launch {
            val data = ConfigManager.helper.home_insert_ad
            var timeout = data.first_show
            // A zero or negative first_show turns the first ad off.
            if (timeout <= 0) {
                return@launch
            }
            // For example, with show_limit 3 and three shows already today, the method stops here.
            if (data.show_limit <= getShowCountToday()) {
                return@launch
            }
            // New users get a single ad per day after a fixed delay
            if (ConfigManager.helper.isNewUser()) {
                if (getShowCountToday() > 0) {
                    return@launch
                }
                timeout = 5 * 60
            }
            // Converts seconds to milliseconds, so a first_show of 30 waits 30000 ms.
            delay(timeout * 1000L)
            showInsertAd(this@AppInteractionAdManager)
        }
    }

    /**
     * Returns today's show count. It stores 0 and returns it when lastShowTime falls on an earlier
     * day or was never written, because MMKV then returns 0, which is a 1970 date.
     */
    fun getShowCountToday(): Int{
        val now = System.currentTimeMillis()
        val last = store.decodeLong("lastShowTime")
        val sameDay =  try {
            val currentDate = Date(now)
            val previousDate = Date(last)
            val currentCal = Calendar.getInstance().apply {
                time = currentDate
            }
            val previousCal = Calendar.getInstance().apply {
                time = previousDate
            }
            // Compares dates in the device's default time zone, so 23:59 and 00:01 count as
            // different days.
            currentCal.get(Calendar.YEAR) == previousCal.get(Calendar.YEAR) &&
                    currentCal.get(Calendar.MONTH) == previousCal.get(Calendar.MONTH) &&
                    currentCal.get(Calendar.DAY_OF_MONTH) == previousCal.get(
                Calendar.DAY_OF_MONTH
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure here counts as a new day, which clears the count.
            false
        }
        if (sameDay.not()) {
            store.encode("showCount", 0)
            return 0
        } else {
            return store.decodeInt("showCount")
        }
    }

    /**
     * Arms the next ad after show_interval seconds, with the same daily limit and new-user rules
     * as start. A zero or negative interval ends the chain.
     */
    fun checkNext() {
        val data = ConfigManager.helper.home_insert_ad
        if (data.show_interval <= 0) {
            return
        }
        if (data.show_limit <= getShowCountToday()) {
            return
        }
        var interval = data.show_interval
        if (ConfigManager.helper.isNewUser()) {
            if (getShowCountToday() > 0) {
                return
            }
            interval = 5 * 60
        }
        scope.launch {
            delay(interval * 1000L)
            showInsertAd(this@AppInteractionAdManager)
        }
    }

    /**
     * Loads an ad only when the app is in the foreground and no excluded activity is on top.
     * Otherwise it re-arms through checkNext.
     */
    fun showInsertAd(manager: AppInteractionAdManager) {
        var isBg = try {
            ForegroundTracker.getForegroundActivity() == null
        } catch (e: Exception) {
            e.printStackTrace()
            // If the foreground check throws, the app is treated as being in the foreground.
            false
        }
        if (isBg) {
            manager.checkNext()
            return
        }

        // Skip showing while one of the excluded activities is on top
        val topActivity = ForegroundTracker.getForegroundActivity()
        // A null top activity counts as not excluded.
        val excludedOnTop = topActivity?.javaClass?.name?.let {
            it.startsWith(AdUtils.decodeBase64Utf8(""))
                    || it.startsWith(AdUtils.decodeBase64Utf8(""))
                    || it.startsWith(AdUtils.decodeBase64Utf8(""))
                    || it.startsWith(AdUtils.decodeBase64Utf8(""))
                    || it.startsWith(AdUtils.decodeBase64Utf8(""))
                    || it.startsWith(AdUtils.decodeBase64Utf8(""))
        } ?: false
        if (excludedOnTop) {
            manager.checkNext()
            return
        }

        val id = BaseApplication.application.getString(R.string.ad_home_insert)
        // Only loads the ad here; InteractionAdListener shows and counts it when loading
        // completes.
        RealAd.loadInteractionAd(id, InteractionAdListener())
    }
}
