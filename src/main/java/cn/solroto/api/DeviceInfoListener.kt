/*
 * A single class fills three roles. It is an OkHttp logging sink that writes to Logcat, a listener
 * whose handler passes the received value to TrackHelper.updateDMID, and a provider of the wlan0
 * hardware address. The companion keeps three separate instances, and ApiManager's logging
 * interceptor uses loggerInstance. MacLoader caches one read and turns any failure into null,
 * while MacAddressCall reads again on every call and lets a SocketException reach its caller.
 */
package cn.solroto.api

import app.ad.util.AdUtils
import android.os.Build
import android.util.Log
import cn.shuzilm.core.Listener
import app.applog.AppLogger
import device.DeviceMeta
import java.net.NetworkInterface
import java.net.SocketException
import okhttp3.logging.HttpLoggingInterceptor

class DeviceInfoListener : HttpLoggingInterceptor.Logger, Listener, DeviceMeta.MacAddressProvider {
    companion object {
        @JvmField
        val loggerInstance: DeviceInfoListener = DeviceInfoListener()
        @JvmField
        val deviceInstance: DeviceInfoListener = DeviceInfoListener()
        @JvmField
        val handlerInstance = DeviceInfoListener()
    }

    override fun log(message: String) {
        Log.d(AdUtils.decodeBase64Utf8(""), message)
    }

    override fun handler(value: String) {
        TrackHelper.updateDMID(value)
    }

    @Throws(SocketException::class)
    override fun getMacAddress(): String {
        // Below Android M the interfaces are not read at all, and an empty string is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            // The null check covers getNetworkInterfaces returning null when no interfaces are
            // found.
            while (interfaces != null && interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                if (networkInterface.name == "wlan0") {
                    AppLogger.debug("[DeviceMeta] Try to get hardware address from " + networkInterface.name + ".")
                    val data = networkInterface.hardwareAddress
                    // Only the interface named wlan0 is read. If it has no hardware address, the
                    // loop moves on and ends with an empty string unless another wlan0 turns up.
                    if (data == null || data.isEmpty()) {
                        continue
                    }
                    val sb = StringBuilder()
                    for (b in data) {
                        sb.append(String.format("", b))
                    }
                    if (sb.isNotEmpty()) {
                        sb.deleteCharAt(sb.length - 1)
                    }
                    return sb.toString()
                }
            }
        }
        return ""
    }
}

/** The Wi-Fi MAC address of the device, read once. */
object MacLoader {
    /**
     * runCatching also catches the SocketException. Lazy keeps the null result, so a failed read
     * is never retried.
     */
    val mac: String? by lazy { runCatching { DeviceInfoListener.deviceInstance.getMacAddress() }.getOrNull() }
}

/** The MAC address read for the header loaders (DeviceIdHelper), the same read as MacLoader's. */
object MacAddressCall : java.util.concurrent.Callable<String?> {
    /**
     * Not cached: each call enumerates the interfaces again.
     */
    override fun call(): String? = DeviceInfoListener.deviceInstance.getMacAddress()
}
