/*
 * Turns app lifecycle signals into analytics events and registration requests. initTrack must run
 * first: it sets the register mode, runs TrackReport.report, attaches a listener to
 * ActivityStack.tracker, registers, and queues a ping. The listener shares sessionStartTime and
 * lastPageShowTime with this singleton, so a session's length is measured from the last switch to
 * the foreground. Events go to TrackCollect, while registration and direct sends run on a private
 * IO coroutine scope.
 */
package cn.solroto.api

import android.app.Activity

import cn.solroto.api.model.TrackEventParam
import cn.solroto.api.track.TrackApiClient
import cn.solroto.api.track.TrackCollect
import cn.solroto.api.track.TrackRegister
import cn.solroto.api.track.TrackReport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.ad.util.AdUtils

object TrackHelper {

    /**
     * Starts at object creation, so a background switch that comes before any foreground one still
     * has a start point; it is reset on each foreground switch.
     */
    private var sessionStartTime: Long = System.currentTimeMillis()

    /**
     * Zero means no page show yet, so the first resume of the result activity always passes the
     * one-minute check.
     */
    private var lastPageShowTime = 0L

    /**
     * Launches fire-and-forget registration and network calls so the callers and lifecycle
     * callbacks don't block.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    suspend fun initTrack(resultClass: Class<out Activity>?, forceRegister: Boolean) {
        TrackRegister.forceRegister = forceRegister
        TrackReport.report()

        val listener = object : ActivityLifecycleCallback {

            override fun onForegroundChanged(foreground: Boolean) {
                verifyParams(
                    AdUtils.decodeBase64Utf8(""),
                    AdUtils.decodeBase64Utf8("") + foreground
                )
                // This is the top of the activity stack, or null when the stack is empty; null
                // gives a null title in the start and stop events.
                val activity = ActivityStack.tracker.activityStack.let {
                    it.lastOrNull()
                }
                if (foreground) {
                    sessionStartTime = System.currentTimeMillis()
                    val title = activity?.javaClass?.simpleName
                    TrackCollect.collect(TrackEventParam.appStart(title))
                    TrackCollect.collect(
                        TrackEventParam(
                            category = AdUtils.decodeBase64Utf8(""),
                            action = AdUtils.decodeBase64Utf8(""),
                            opt_label = AdUtils.decodeBase64Utf8(""),
                            opt_value = null,
                            opt_extra = TrackEventParam.OptExtra(
                                event_time = System.currentTimeMillis(),
                            ),
                        )
                    )
                } else {
                    // For example, foreground at 10_000 ms and background at 70_000 ms reports a
                    // duration of 60_000 ms in both stop events.
                    val duration = if (sessionStartTime != 0L) {
                        System.currentTimeMillis() - sessionStartTime
                    } else 0L

                    TrackCollect.collect(
                        TrackEventParam.appStop(activity?.javaClass?.simpleName, duration)
                    )
                    TrackCollect.collect(
                        TrackEventParam(
                            category = AdUtils.decodeBase64Utf8(""),
                            action = AdUtils.decodeBase64Utf8(""),
                            opt_label = AdUtils.decodeBase64Utf8(""),
                            opt_value = duration,
                            opt_extra = TrackEventParam.OptExtra(
                                event_time = System.currentTimeMillis(),
                            ),
                        )
                    )
                }
            }

            override fun onActivityResumed(activity: Activity) {
                AdUtils.decodeBase64Utf8("")
                scope.launch {
                    TrackRegister.register(
                        AdUtils.decodeBase64Utf8(
                            ""
                        )
                    )
                }
                // Page show is reported for the result activity at most once a minute
                val now = System.currentTimeMillis()
                // For example, with the last show at 100_000 ms, a resume at 150_000 ms is skipped
                // (50_000 is not over 60_000), while a resume at 160_001 ms is reported.
                if (activity::class.java == resultClass && now - lastPageShowTime > 60 * 1000L) {
                    lastPageShowTime = now
                    TrackCollect.collect(TrackEventParam.pageShow())
                }
            }

        }
        AdUtils.decodeBase64Utf8("")
        ActivityStack.tracker.apply {
            // Fires the listener once with the current state before subscribing, so the state at
            // init time is recorded without waiting for the next change.
            listener.onForegroundChanged(!inBackground)
            AdUtils.decodeBase64Utf8("")
            listeners += listener
        }

        // Suspends until registration returns, so the ping is queued only afterwards.
        TrackRegister.register(AdUtils.decodeBase64Utf8(""))
        trackEvent(TrackEventParam.ping())
    }

    fun trackEvent(param: TrackEventParam) {
        TrackCollect.collect(param)
    }

    /**
     * Sends straight through TrackApiClient instead of the TrackCollect queue that trackEvent
     * uses.
     */
    fun trackEventReal(param: TrackEventParam) {
        scope.launch {
            TrackApiClient.trackEvent(param)
        }
    }

    fun updateLocation() {
        scope.launch {
            TrackRegister.registerBecauseLocation()
        }
    }

    fun updateATID() {
        scope.launch {
            TrackRegister.registerBecauseATID()
        }
    }

    fun updateDMID(dmid: String?) {
        AdUtils.decodeBase64Utf8("")
        AdUtils.decodeBase64Utf8("")
        // The value, even null, is stored before registerDMID is launched, so it is already in
        // place when registration runs.
        ApiManager.kv.encode(AdUtils.decodeBase64Utf8(""), dmid)
        scope.launch {
            TrackRegister.registerDMID()
        }
    }

}
