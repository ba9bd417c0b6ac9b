/*
 * Adapts one wrapped object to two callbacks: read as a Context it supplies the Android id from
 * secure settings, and read as a feed loader it turns a dislike click into an ad close.
 */
package app.applog

import ad.feed.BaiduFeedLoader
import android.content.Context
import android.provider.Settings
import com.baidu.mobads.sdk.api.NativeResponse

class AdDeviceAdapter(val wrapped: Any) : DeviceIdHelper.AndroidIdSource, NativeResponse.AdDislikeListener {
    override fun getAndroidId(): String? {
        val context = wrapped as Context
        AppLogger.debug("[DeviceMeta] Try to get android id by secure.getString.")
        return Settings.Secure.getString(context.contentResolver, "android_id")
    }

    override fun onDislikeClick() {
        (wrapped as BaiduFeedLoader).adListener?.onAdClose()
    }
}
