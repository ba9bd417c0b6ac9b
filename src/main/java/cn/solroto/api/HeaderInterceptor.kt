package cn.solroto.api

import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.Log
import app.crypto.AesCipher
import cn.solroto.api.model.HeaderBean
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV
import java.io.IOException
import java.net.NetworkInterface
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Random
import net.security.device.api.SecurityDevice
import okhttp3.Interceptor
import okhttp3.Response

object HeaderInterceptor : okhttp3.Interceptor {
    val headers: MutableMap<String, String> = mutableMapOf()
    val gson: Gson = GsonBuilder()
        .serializeNulls()
        .create()

    fun buildHeaderJson(): String {
        val header = buildHeaderBean()
        return gson.toJson(header)
    }

    fun buildHeaderBean(): HeaderBean {
        val store = MMKV.mmkvWithID(OooOOo0.OooO0OO_2.OooOOO(""), MMKV.MULTI_PROCESS_MODE)
        val context = ApiManager.getContext()
        val telephonyManager =
            context.getSystemService(OooOOo0.OooO0OO_2.OooOOO("")) as TelephonyManager
        val imei: String = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telephonyManager.imei
            } else {
                telephonyManager.deviceId
            }
        } catch (e: Exception) {
            ""
        }
        val deviceId = imei.toHeaderValue()
        val storeDeviceId = store.decodeString(OooOOo0.OooO0OO_2.OooOOO("")).toHeaderValue()
        val macDefault = OooOOo0.OooO0OO_2.OooOOO("")
        // First non-blank hardware address of a matching interface that differs from the default
        val mac = (java.util.Collections.list(NetworkInterface.getNetworkInterfaces())
            .firstNotNullOfOrNull {
                try {
                    if (!it.name.startsWith(OooOOo0.OooO0OO_2.OooOOO(""), true)) return@firstNotNullOfOrNull null
                    val hardwareAddress = it.hardwareAddress ?: return@firstNotNullOfOrNull null
                    val sb = StringBuilder()
                    for (b in hardwareAddress) {
                        sb.append(String.format(OooOOo0.OooO0OO_2.OooOOO(""), b))
                    }
                    if (sb.isNotEmpty()) {
                        sb.deleteCharAt(sb.length - 1)
                    }
                    sb.toString().uppercase().takeIf { address ->
                        address.isNotBlank() && address != macDefault
                    }
                } catch (e: Exception) {
                    null
                }
            } ?: "").toHeaderValue()

        val mac2 = MacLoader.mac.toHeaderValue()
        val androidIdValue: String = try {
            Settings.System.getString(context.contentResolver, OooOOo0.OooO0OO_2.OooOOO(""))
        } catch (e: Exception) {
            ""
        }
        val androidId = androidIdValue.toHeaderValue()
        val storeAndroidId = store.decodeString(OooOOo0.OooO0OO_2.OooOOO("")).toHeaderValue()
        val storeOaid = store.decodeString(OooOOo0.OooO0OO_2.OooOOO("")).toHeaderValue()
        val packageInfo = try {
            ApiManager.getContext().packageManager.getPackageInfo(
                ApiManager.getContext().packageName, 0
            )
        } catch (e: Exception) {
            null
        }
        val locationBean = store.decodeParcelable(OooOOo0.OooO0OO_2.OooOOO(""), HeaderBean.Location::class.java)
            ?: HeaderBean.Location(null, null, null, null, null, null)
        val oaidLibrary = store.decodeString(OooOOo0.OooO0OO_2.OooOOO("")).toHeaderValue()
        val firstInstallTime = store.decodeString(OooOOo0.OooO0OO_2.OooOOO("")).toHeaderValue()
        return HeaderBean(
            device = HeaderBean.Device(
                deviceId,
                storeDeviceId,
                mac,
                mac2,
                androidId,
                storeAndroidId,
                storeOaid,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                (ApiManager.getKvStore().decodeString(OooOOo0.OooO0OO_2.OooOOO("")) ?: "").toHeaderValue(),
                null,
                (ApiManager.getKvStore().decodeString(OooOOo0.OooO0OO_2.OooOOO("")) ?: "").toHeaderValue(),
                (ApiManager.getKvStore().decodeString(OooOOo0.OooO0OO_2.OooOOO("")) ?: "").toHeaderValue(),
                try {
                    SecurityDevice.getInstance().session.session
                } catch (t: Throwable) {
                    null
                }.toHeaderValue()
            ),
            ad = HeaderBean.Ad(
                ApiManager.getKvStore().decodeInt(
                    OooOOo0.OooO0OO_2.OooOOO(""), ApiManager.environment
                )
            ),
            app = HeaderBean.App(
                ApiManager.userId,
                ApiManager.getContext().packageName,
                packageInfo?.versionName ?: OooOOo0.OooO0OO_2.OooOOO(""),
                packageInfo?.versionCode ?: 0,
                oaidLibrary,
                ApiManager.getStoredString().toHeaderValue()
            ),
            market = HeaderBean.Market(
                ApiManager.getBaseUrl(), firstInstallTime
            ),
            location = locationBean,
            risk = HeaderBean.Risk(
                ApiManager.getKvStore().takeIf {
                    it.containsKey(OooOOo0.OooO0OO_2.OooOOO(""))
                }?.let {
                    it.decodeInt(OooOOo0.OooO0OO_2.OooOOO(""))
                },
                (ApiManager.getKvStore().decodeString(
                    OooOOo0.OooO0OO_2.OooOOO(""), ApiManager.defaultRiskValue
                ) ?: "").toHeaderValue()
            )
        )
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (ApiManager.debugMode) {
            Log.d(OooOOo0.OooO0OO_2.OooOOO(""), buildHeaderJson())
        }
        val headerValue = if (ApiManager.debugMode) {
            String(Base64.encode(buildHeaderJson().toByteArray(), Base64.NO_WRAP))
        } else {
            String(AesCipher.encrypt(buildHeaderJson().toByteArray()))
        }
        val request = chain.request().newBuilder().apply {
            HeaderInterceptor.headers.forEach {
                header(it.key, it.value)
            }
            header(OooOOo0.OooO0OO_2.OooOOO(""), headerValue)
            when {
                !ApiManager.debugMode -> header(OooOOo0.OooO0OO_2.OooOOO(""), OooOOo0.OooO0OO_2.OooOOO(""))
            }
            val headerKey = OooOOo0.OooO0OO_2.OooOOO("")
            val origin = System.getProperty(OooOOo0.OooO0OO_2.OooOOO("")) ?: ""
            val filtered = StringBuffer().also {
                for (i in origin.indices) {
                    val char = origin[i]
                    // 判断是否是 ASCII 可见字符
                    if (
                        char.code > 31 &&
                        char.code < 127
                    ) {
                        it.append(char)
                    } else {
                        val escaped = String.format(
                            OooOOo0.OooO0OO_2.OooOOO(""),
                            char.code
                        )
                        it.append(escaped)
                    }
                }
            }.toString()
            filtered.indexOf(' ')
            val editable = filtered.split(*charArrayOf()).toMutableList()
            editable[0] =
                "${ApiManager.getContext().packageName}/${
                    ApiManager.getContext().run {
                        try {
                            packageManager.getPackageInfo(packageName, 0).versionName
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            ""
                        }
                    }
                }"
            val newRangeText =
                "${OooOOo0.OooO0OO_2.OooOOO("")}${ApiManager.getKvStore().decodeString(OooOOo0.OooO0OO_2.OooOOO("")) ?: ""}"
            editable.add(newRangeText)
            header(headerKey, editable.joinToString(" "))
        }
        if(!ApiManager.debugMode) {
            val timestamp = System.currentTimeMillis().toString()
            val nonce = run {
                val alphabet = OooOOo0.OooO0OO_2.OooOOO("")
                val random = Random()
                val sb = StringBuilder()
                for (i in 0 until 16) {
                    sb.append(alphabet[random.nextInt(alphabet.length)])
                }
                sb.toString()
            }
            val list = listOf(timestamp, nonce)
            val body = try {
                Gson().toJson(list)
            } catch (t: Throwable) {
                t.printStackTrace()
                ""
            }
            val sortedList = ArrayList(list).apply {
                val fixedEntry = OooOOo0.OooO0OO_2.OooOOO("")
                if (!contains(fixedEntry)) {
                    add(0, fixedEntry)
                }
            }.also {
                println(it)
            }.apply {
                Collections.sort(this)
            }

            val sb = sortedList.joinToString(separator = "") { it }
            val sign = try {
                val messageDigest = MessageDigest.getInstance(OooOOo0.OooO0OO_2.OooOOO(""))
                messageDigest.update(sb.toByteArray())
                messageDigest.digest()

            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                null
            }

            val sb2 = StringBuilder()
            for (i in sign!!.indices) {
                var hex = Integer.toHexString(sign[i].toInt() and 0xFF)
                hex = when {
                    hex.length == 1 -> OooOOo0.OooO0OO_2.OooOOO("") + hex
                    else -> hex
                }
                sb2.append(hex)
            }
            val signature = sb2.toString()

            mapOf(
                OooOOo0.OooO0OO_2.OooOOO("") to body,
                OooOOo0.OooO0OO_2.OooOOO("") to signature,
            ).forEach {
                request.header(it.key, it.value)
            }
        }
        return chain.proceed(request.build())
    }
}
