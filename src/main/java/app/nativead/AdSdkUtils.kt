/*
 * Collects static helpers for ad code, and also acts as a Gson object constructor and a click
 * handler. The companion initializes the GDT SDK at most once per distinct app id, plays bundled
 * dialog sounds, decodes hex digits and converts milliseconds to nanoseconds. Its appId field is
 * the state that initGdtSdk reads and writes across calls. As a ClickHandler it pins an ad view to
 * the top of an activity's content frame, and as an ObjectConstructor it yields empty
 * LinkedTreeMap instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nativead

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.util.DebugLog
import app.ad.util.AdUtils
import app.ui.ClickHandler
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.ConstructorConstructor
import ads.util.AppContext
import com.qq.e.comm.managers.GDTAdSdk
import com.who.prcb.lucky.R
import kotlinx.coroutines.internal.Symbol

class AdSdkUtils() : ObjectConstructor<Any>, ClickHandler<View> {

    /**
     * The argument is ignored; this builds the same object as the no-argument constructor.
     */
    constructor(owner: ConstructorConstructor) : this()

    companion object {
        // Holds the last app id handed to GDTAdSdk.init. It is reset to empty on any failure, so
        // the next call retries.
        var appId: String = ""
        var mediaPlayer: MediaPlayer? = null

        val HEX_DIGIT_CHARS: CharArray =
            charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        /** Returns the value of a single hex digit, accepting both lower and upper case letters. */
        @JvmStatic
        fun decodeHexDigit(c: Char): Int {
            // For example, 'b' gives 11, 'F' gives 15 and '7' gives 7.
            return when (c) {
                in '0'..'9' -> c - '0'
                in 'a'..'f' -> c - 'a' + 10
                in 'A'..'F' -> c - 'A' + 10
                else -> throw IllegalArgumentException("Unexpected hex digit: $c")
            }
        }

        /** Initializes the GDT SDK once per app id; the stored id is cleared if initialization fails. */
        @JvmStatic
        @Synchronized
        fun initGdtSdk(context: Context, appId: String) {
            try {
                // An empty id returns at once and leaves the stored id unchanged.
                if (TextUtils.isEmpty(appId)) {
                    return
                }
                // Repeating the stored id skips initialization; a different id is stored and
                // initialization runs again.
                if (!TextUtils.equals(AdSdkUtils.appId, appId)) {
                    AdSdkUtils.appId = appId
                    try {
                        GDTAdSdk.init(context, appId)
                        DebugLog.logDebug(AdUtils.decodeBase64Utf8(""))
                    } catch (e: Exception) {
                        // Clearing the id means a later call with the same id is not skipped and
                        // tries initialization again.
                        AdSdkUtils.appId = ""
                    }
                }
            } catch (e: Exception) {
                AdSdkUtils.appId = ""
            } catch (th: Throwable) {
                AdSdkUtils.appId = ""
            }
        }

        @JvmStatic
        fun playDialogSound(dialogUrl: String) {
            var raw = 0
            // Only the fifteen names dialog001 to dialog015 map to raw resources; any other name
            // leaves raw at 0 and nothing plays.
            when (dialogUrl) {
                "dialog001" -> raw = R.raw.dialog001
                "dialog002" -> raw = R.raw.dialog002
                "dialog003" -> raw = R.raw.dialog003
                "dialog004" -> raw = R.raw.dialog004
                "dialog005" -> raw = R.raw.dialog005
                "dialog006" -> raw = R.raw.dialog006
                "dialog007" -> raw = R.raw.dialog007
                "dialog008" -> raw = R.raw.dialog008
                "dialog009" -> raw = R.raw.dialog009
                "dialog010" -> raw = R.raw.dialog010
                "dialog011" -> raw = R.raw.dialog011
                "dialog012" -> raw = R.raw.dialog012
                "dialog013" -> raw = R.raw.dialog013
                "dialog014" -> raw = R.raw.dialog014
                "dialog015" -> raw = R.raw.dialog015
            }
            if (raw != 0) {
                try {
                    // Each call creates its own player, which releases itself on completion, so
                    // overlapping calls play at once. Any failure is printed, not thrown.
                    MediaPlayer.create(AppContext.application, raw).apply { setOnCompletionListener { it.release() } }.start()
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
            }
        }

        /** Converts milliseconds to nanoseconds, saturating at Long.MAX_VALUE. */
        fun msToNanos(ms: Long): Long {
            return if (ms > 0L) {
                // 9223372036854 is Long.MAX_VALUE divided by 1,000,000 and rounded down. At or
                // above it the multiply would overflow, so the result saturates. For example, 1500
                // gives 1,500,000,000, and zero or negative input gives 0.
                if (ms >= 9223372036854L) {
                    Long.MAX_VALUE
                } else ms * 1000000L
            } else 0L
        }
        val REMOVED_TASK:Any = Symbol("REMOVED_TASK")
        val CLOSED_EMPTY:Any = Symbol("CLOSED_EMPTY")
        val NO_VALUE:Any = Symbol("NO_VALUE")
    }

    override fun onClick(activity: Activity?, adView: View?, topMargin: Int) {
        if (adView == null){
            return
        }
        // activity must be non-null whenever adView is. If the content view is not a FrameLayout,
        // nothing is added.
        val content = activity!!.findViewById<ViewGroup>(android.R.id.content) as? FrameLayout
        if (content != null) {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP
            )
            params.topMargin = topMargin
            // Adds the view full-width at the top, pushed down by topMargin pixels. addView throws
            // if adView already has a parent.
            content.addView(adView, params)
        }
    }

    override fun construct(): MutableMap<Any, Any> {
        // LinkedTreeMap keeps insertion order, so maps built through this constructor keep their
        // key order.
        return LinkedTreeMap()
    }
}
