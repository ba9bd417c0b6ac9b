/*
 * Builds analytics event records from a category, an action, an optional label, an optional
 * numeric value and an extra block holding a timestamp and ad details. Each companion factory
 * fills these slots from decoded constant strings and caller values. It also stamps the event time
 * from the system clock when it runs, so call it at the moment the event happens. The two key
 * methods turn the leading fields into strings for callers to group or cache events.
 */
package cn.solroto.api.model

import app.ad.util.AdUtils
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TrackEventParam(
    val category: String?,
    val action: String?,
    val opt_label: String?,
    val opt_value: Long?,
    val opt_extra: OptExtra?,
) : Serializable {

    /**
     * Joins category, action and label with underscores, and a null field appears as the text
     * "null", so category "a", action "b" and a null label give "a_b_null".
     */
    fun excludeKey(): String {
        return "${category}_${action}_${opt_label}"
    }

    /**
     * Concatenates the first three fields with no separator and adds the value after one
     * underscore, so "a", "b", a null label and value 3 give "abnull_3". Unlike excludeKey, this
     * key changes when only the value changes.
     */
    fun cacheKey(): String {
        return "${category}${action}${opt_label}_${opt_value}"
    }

    /**
     * By default event_time is 0 and ecpm is 0.0, but every factory here overwrites event_time
     * with the current time.
     */
    data class OptExtra(
        val event_time: Long = 0,
        val ecpm: Double = 0.0,
        val ad_type: Int? = null,
        val request_id: String? = null,
        val extra: String? = null
    ) : Serializable

    companion object {
        /**
         * JvmField exposes each decoded constant to Java as a static field, and each is decoded
         * once when the companion is initialized.
         */
        @JvmField
        val category_app = AdUtils.decodeBase64Utf8("")
        @JvmField
        val category_page = AdUtils.decodeBase64Utf8("")
        @JvmField
        val category_config = AdUtils.decodeBase64Utf8("")
        @JvmField
        val category_scene = AdUtils.decodeBase64Utf8("")
        @JvmField
        val category_device = AdUtils.decodeBase64Utf8("")
        @JvmField
        val category_ad = AdUtils.decodeBase64Utf8("")
        @JvmField
        val category_h5 = AdUtils.decodeBase64Utf8("")

        @JvmField
        val action_start = AdUtils.decodeBase64Utf8("")
        @JvmField
        val action_stop = AdUtils.decodeBase64Utf8("")
        @JvmField
        val action_show = AdUtils.decodeBase64Utf8("")
        @JvmField
        val action_get = AdUtils.decodeBase64Utf8("")
        @JvmField
        val action_reg = AdUtils.decodeBase64Utf8("")
        @JvmField
        val action_ping = AdUtils.decodeBase64Utf8("")
        @JvmField
        val action_view = AdUtils.decodeBase64Utf8("")

        /**
         * Sets only event_time, so ecpm, ad_type, request_id and extra keep their defaults.
         */
        private fun optExtraTime(): OptExtra {
            return OptExtra(event_time = System.currentTimeMillis())
        }

        @JvmStatic
        fun sceneExpose(scene: String): TrackEventParam {
            return TrackEventParam(
                category = AdUtils.decodeBase64Utf8(""),
                AdUtils.decodeBase64Utf8(""),
                opt_label = scene.replace(AdUtils.decodeBase64Utf8(""), ""),
                null,
                optExtraTime()
            )
        }

        fun sceneShow(scene: String, showTimes: Int): TrackEventParam {
            return TrackEventParam(
                category = AdUtils.decodeBase64Utf8(""),
                AdUtils.decodeBase64Utf8(""),
                opt_label = scene.replace(AdUtils.decodeBase64Utf8(""), ""),
                opt_value = showTimes.toLong(),
                opt_extra = optExtraTime()
            )
        }

        fun configGet(server: String = AdUtils.decodeBase64Utf8("")): TrackEventParam {
            return TrackEventParam(AdUtils.decodeBase64Utf8(""), AdUtils.decodeBase64Utf8(""), server, null, optExtraTime())
        }

        fun h5(value: Int): TrackEventParam {
            return TrackEventParam(AdUtils.decodeBase64Utf8(""), AdUtils.decodeBase64Utf8(""), AdUtils.decodeBase64Utf8(""), value.toLong(), optExtraTime())
        }

        fun appStart(value: String?): TrackEventParam {
            return TrackEventParam(AdUtils.decodeBase64Utf8(""), AdUtils.decodeBase64Utf8(""), value, null, optExtraTime())
        }

        /**
         * playTime passes straight through as the value, so a null stays null.
         */
        fun appStop(value: String?, playTime: Long?): TrackEventParam {
            return TrackEventParam(AdUtils.decodeBase64Utf8(""), AdUtils.decodeBase64Utf8(""), value, playTime, optExtraTime())
        }

        @JvmStatic
        @JvmOverloads
        fun device(
            device: String,
            oaid: String?,
            lastStayValue: Int? = null,
        ): TrackEventParam {
            return TrackEventParam(
                AdUtils.decodeBase64Utf8(""),
                device,
                oaid,
                lastStayValue?.toLong(),
                optExtraTime()
            )
        }

        fun ping(): TrackEventParam {
            return TrackEventParam(
                AdUtils.decodeBase64Utf8(""),
                AdUtils.decodeBase64Utf8(""),
                null,
                null,
                optExtraTime()
            )
        }

        /**
         * The flag picks one of two decoded labels.
         */
        fun registerDevice(
            registered: Boolean,
        ): TrackEventParam {
            return TrackEventParam(
                AdUtils.decodeBase64Utf8(""),
                AdUtils.decodeBase64Utf8(""),
                if (registered) AdUtils.decodeBase64Utf8("") else AdUtils.decodeBase64Utf8(""),
                null,
                optExtraTime()
            )
        }

        fun pageShow(): TrackEventParam {
            return TrackEventParam(
                AdUtils.decodeBase64Utf8(""),
                AdUtils.decodeBase64Utf8(""),
                AdUtils.decodeBase64Utf8(""),
                null,
                optExtraTime()
            )
        }

        @JvmStatic
        @JvmOverloads
        fun ad(
            category: String,
            action: String,
            opt_value: Int? = null,
            ecpm: Double? = null,
            ad_type: Int? = null,
            ad_request_id: String? = null,
        ): TrackEventParam {
            val extra = OptExtra(
                event_time = System.currentTimeMillis(),
                ecpm = ecpm ?: 0.00,
                ad_type = ad_type,
                request_id = ad_request_id
            )
            return TrackEventParam(
                AdUtils.decodeBase64Utf8(""),
                category,
                action,
                opt_value?.toLong(),
                extra
            )
        }
    }
}
