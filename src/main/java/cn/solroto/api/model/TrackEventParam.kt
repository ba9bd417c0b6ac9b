package cn.solroto.api.model

import androidx.annotation.Keep
import codec.decodeBase64
import java.io.Serializable

@Keep
data class TrackEventParam(
    val category: String?,
    val action: String?,
    val opt_label: String?,
    val opt_value: Long?,
    val opt_extra: OptExtra?,
) : Serializable {

    fun excludeKey(): String {
        return "${category}_${action}_${opt_label}"
    }

    fun cacheKey(): String {
        return "${category}${action}${opt_label}_${opt_value}"
    }

    data class OptExtra(
        val event_time: Long = 0,
        val ecpm: Double = 0.0,
        val ad_type: Int? = null,
        val request_id: String? = null,
        val extra: String? = null
    ) : Serializable

    companion object {
        @JvmField
        val category_app = "".decodeBase64()
        @JvmField
        val category_page = "".decodeBase64()
        @JvmField
        val category_config = "".decodeBase64()
        @JvmField
        val category_scene = "".decodeBase64()
        @JvmField
        val category_device = "".decodeBase64()
        @JvmField
        val category_ad = "".decodeBase64()
        @JvmField
        val category_h5 = "".decodeBase64()

        @JvmField
        val action_start = "".decodeBase64()
        @JvmField
        val action_stop = "".decodeBase64()
        @JvmField
        val action_show = "".decodeBase64()
        @JvmField
        val action_get = "".decodeBase64()
        @JvmField
        val action_reg = "".decodeBase64()
        @JvmField
        val action_ping = "".decodeBase64()
        @JvmField
        val action_view = "".decodeBase64()

        private fun optExtraTime(): OptExtra {
            return OptExtra(event_time = System.currentTimeMillis())
        }

        @JvmStatic
        fun sceneExpose(scene: String): TrackEventParam {
            return TrackEventParam(
                category = "".decodeBase64(),
                "".decodeBase64(),
                opt_label = scene.replace("".decodeBase64(), ""),
                null,
                optExtraTime()
            )
        }

        fun sceneShow(scene: String, showTimes: Int): TrackEventParam {
            return TrackEventParam(
                category = "".decodeBase64(),
                "".decodeBase64(),
                opt_label = scene.replace("".decodeBase64(), ""),
                opt_value = showTimes.toLong(),
                opt_extra = optExtraTime()
            )
        }

        fun configGet(server: String = "".decodeBase64()): TrackEventParam {
            return TrackEventParam("".decodeBase64(), "".decodeBase64(), server, null, optExtraTime())
        }

        fun h5(value: Int): TrackEventParam {
            return TrackEventParam("".decodeBase64(), "".decodeBase64(), "".decodeBase64(), value.toLong(), optExtraTime())
        }

        fun appStart(value: String?): TrackEventParam {
            return TrackEventParam("".decodeBase64(), "".decodeBase64(), value, null, optExtraTime())
        }

        fun appStop(value: String?, playTime: Long?): TrackEventParam {
            return TrackEventParam("".decodeBase64(), "".decodeBase64(), value, playTime, optExtraTime())
        }

        @JvmStatic
        @JvmOverloads
        fun device(
            device: String,
            oaid: String?,
            lastStayValue: Int? = null,
        ): TrackEventParam {
            return TrackEventParam(
                "".decodeBase64(),
                device,
                oaid,
                lastStayValue?.toLong(),
                optExtraTime()
            )
        }

        fun ping(): TrackEventParam {
            return TrackEventParam(
                "".decodeBase64(),
                "".decodeBase64(),
                null,
                null,
                optExtraTime()
            )
        }

        fun registerDevice(
            registered: Boolean,
        ): TrackEventParam {
            return TrackEventParam(
                "".decodeBase64(),
                "".decodeBase64(),
                if (registered) "".decodeBase64() else "".decodeBase64(),
                null,
                optExtraTime()
            )
        }

        fun pageShow(): TrackEventParam {
            return TrackEventParam(
                "".decodeBase64(),
                "".decodeBase64(),
                "".decodeBase64(),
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
                "".decodeBase64(),
                category,
                action,
                opt_value?.toLong(),
                extra
            )
        }
    }
}
