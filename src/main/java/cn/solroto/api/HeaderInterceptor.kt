/*
 * Builds a JSON snapshot of device, app, market, location and risk fields and attaches it to every
 * outgoing OkHttp request. buildHeaderBean reads identifiers from the telephony service, network
 * interfaces, system settings, MMKV stores and ApiManager, and passes most values through
 * toHeaderValue; buildHeaderJson serialises the result with Gson. intercept copies the shared
 * headers map onto the request and adds the snapshot, Base64-encoded in debug mode or
 * AES-encrypted otherwise. It also rebuilds a space-separated header from a system property.
 * Outside debug mode it adds a timestamp/nonce body and a hex digest signature over them.
 */
package cn.solroto.api

import app.ad.util.AdUtils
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
import okhttp3.Request
import okhttp3.Response

object HeaderInterceptor : okhttp3.Interceptor {
    /**
     * Extra headers copied onto every request before the generated ones. Because both use
     * header(), a generated header with the same name replaces an entry from here. The map lives
     * on a singleton, so every request shares it.
     */
    val headers: MutableMap<String, String> = mutableMapOf()
    /**
     * serializeNulls keeps null fields, such as an absent location component or risk level, in the
     * JSON as explicit nulls instead of dropping the key.
     */
    val gson: Gson = GsonBuilder()
        .serializeNulls()
        .create()

    /**
     * intercept calls this twice per request in debug mode and once otherwise, and each call
     * re-reads every source, so each call builds a fresh snapshot.
     */
    fun buildHeaderJson(): String {
        val header = buildHeaderBean()
        return gson.toJson(header)
    }

    fun buildHeaderBean(): HeaderBean {
        // Multi-process mode makes values written by the app's other processes visible here.
        val store = MMKV.mmkvWithID(AdUtils.decodeBase64Utf8(""), MMKV.MULTI_PROCESS_MODE)
        val context = ApiManager.context
        val telephonyManager =
            context.getSystemService(AdUtils.decodeBase64Utf8("")) as? TelephonyManager
        // From API 26 the imei accessor is used, and before that deviceId. A missing telephony
        // service (the !! throws) or a denied permission lands in the catch and yields an empty
        // string.
        val imei: String = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telephonyManager!!.imei
            } else {
                telephonyManager!!.deviceId
            }
        } catch (e: Exception) {
            ""
        }
        val deviceId = imei.toHeaderValue()
        val storeDeviceId = store.decodeString(AdUtils.decodeBase64Utf8("")).toHeaderValue()
        val macDefault = AdUtils.decodeBase64Utf8("")
        // First non-blank hardware address of a matching interface that differs from the default
        val mac = (java.util.Collections.list(NetworkInterface.getNetworkInterfaces())
            .firstNotNullOfOrNull {
                // Interfaces whose name lacks the decoded prefix (case-insensitive) are skipped.
                // Returning null makes firstNotNullOfOrNull move on to the next interface.
                try {
                    if (!it.name.startsWith(AdUtils.decodeBase64Utf8(""), true)) return@firstNotNullOfOrNull null
                    val hardwareAddress = it.hardwareAddress ?: return@firstNotNullOfOrNull null
                    val sb = StringBuilder()
                    for (b in hardwareAddress) {
                        sb.append(String.format(AdUtils.decodeBase64Utf8(""), b))
                    }
                    // Drops the last character written, which trims a trailing separator when the
                    // byte pattern ends in one. The guard avoids deleting from an empty builder
                    // when the address has zero bytes.
                    if (sb.isNotEmpty()) {
                        sb.deleteCharAt(sb.length - 1)
                    }
                    // The address is upper-cased and rejected if it is blank or equals macDefault,
                    // so the default never wins. An exception on one interface only skips that
                    // interface.
                    sb.toString().uppercase().takeIf { address ->
                        address.isNotBlank() && address != macDefault
                    }
                } catch (e: Exception) {
                    null
                }
            } ?: "").toHeaderValue()

        // A second MAC reading, taken from MacLoader, is sent next to the interface scan result.
        val mac2 = MacLoader.mac.toHeaderValue()
        // Read through Settings.System with the decoded key. Any failure becomes an empty string
        // before normalising.
        val androidIdValue: String = try {
            Settings.System.getString(context.contentResolver, AdUtils.decodeBase64Utf8(""))
        } catch (e: Exception) {
            ""
        }
        val androidId = androidIdValue.toHeaderValue()
        val storeAndroidId = store.decodeString(AdUtils.decodeBase64Utf8("")).toHeaderValue()
        val storeOaid = store.decodeString(AdUtils.decodeBase64Utf8("")).toHeaderValue()
        // Flag 0 fetches only basic package fields. On failure, versionName falls back to the
        // decoded default and versionCode to 0.
        val packageInfo = try {
            ApiManager.context.packageManager.getPackageInfo(
                ApiManager.context.packageName, 0
            )
        } catch (e: Exception) {
            null
        }
        // Uses the stored Location parcelable if one exists. Otherwise all six fields are null,
        // and serializeNulls emits them as nulls.
        val locationBean = store.decodeParcelable(AdUtils.decodeBase64Utf8(""), HeaderBean.Location::class.java)
            ?: HeaderBean.Location(null, null, null, null, null, null)
        val oaidLibrary = store.decodeString(AdUtils.decodeBase64Utf8("")).toHeaderValue()
        val firstInstallTime = store.decodeString(AdUtils.decodeBase64Utf8("")).toHeaderValue()
        return HeaderBean(
            device = HeaderBean.Device(
                deviceId,
                storeDeviceId,
                mac,
                mac2,
                androidId,
                storeAndroidId,
                storeOaid,
                bdid = (ApiManager.kv.decodeString(AdUtils.decodeBase64Utf8("")) ?: "").toHeaderValue(),
                atid = (ApiManager.kv.decodeString(AdUtils.decodeBase64Utf8("")) ?: "").toHeaderValue(),
                dmid = (ApiManager.kv.decodeString(AdUtils.decodeBase64Utf8("")) ?: "").toHeaderValue(),
                device_token = try {
                    // Catching Throwable also covers Errors, not just Exceptions, raised by the
                    // security SDK, leaving device_token as whatever toHeaderValue makes of null.
                    SecurityDevice.getInstance().session.session
                } catch (t: Throwable) {
                    null
                }.toHeaderValue()
            ),
            ad = HeaderBean.Ad(
                ApiManager.kv.decodeInt(
                    AdUtils.decodeBase64Utf8(""), ApiManager.environment
                )
            ),
            app = HeaderBean.App(
                ApiManager.userId.orEmpty(),
                ApiManager.context.packageName,
                packageInfo?.versionName ?: AdUtils.decodeBase64Utf8(""),
                packageInfo?.versionCode ?: 0,
                oaidLibrary,
                ApiManager.getStoredString().toHeaderValue()
            ),
            market = HeaderBean.Market(
                ApiManager.channel, firstInstallTime
            ),
            location = locationBean,
            risk = HeaderBean.Risk(
                ApiManager.kv.takeIf {
                    // The risk level is included only when its key exists, so it is null rather
                    // than decodeInt's default when it was never stored.
                    it.containsKey(AdUtils.decodeBase64Utf8(""))
                }?.let {
                    it.decodeInt(AdUtils.decodeBase64Utf8(""))
                },
                (ApiManager.kv.decodeString(
                    AdUtils.decodeBase64Utf8(""), ApiManager.defaultRiskValue
                ) ?: "").toHeaderValue()
            )
        )
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Logs the plain JSON. The JSON is built again for the header, so the logged and sent
        // snapshots can differ.
        if (ApiManager.debugMode) {
            Log.d(AdUtils.decodeBase64Utf8(""), buildHeaderJson())
        }
        // NO_WRAP keeps the Base64 free of line breaks, which a header value cannot contain.
        // Otherwise the AES output bytes are turned into a String directly.
        val headerValue = if (ApiManager.debugMode) {
            String(Base64.encode(buildHeaderJson().toByteArray(), Base64.NO_WRAP))
        } else {
            String(AesCipher.encrypt(buildHeaderJson().toByteArray()))
        }
        val request = chain.request().newBuilder().apply {
            // Shared headers go first, so the generated headers below overwrite any with the same
            // name.
            HeaderInterceptor.headers.forEach {
                header(it.key, it.value)
            }
            headerNamed(AdUtils.decodeBase64Utf8(""), headerValue)
            when {
                !ApiManager.debugMode -> headerNamed(AdUtils.decodeBase64Utf8(""), AdUtils.decodeBase64Utf8(""))
            }
            val headerKey = AdUtils.decodeBase64Utf8("")
            // Any failure reading the property, or a missing property, gives an empty origin.
            val origin = runCatching { System.getProperty(AdUtils.decodeBase64Utf8("")) }.getOrNull() ?: ""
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
                        // Characters outside 32..126 (control characters, DEL, non-ASCII) are
                        // replaced by the decoded format applied to their code, because OkHttp
                        // rejects header values that are not printable ASCII.
                        val escaped = String.format(
                            AdUtils.decodeBase64Utf8(""),
                            char.code
                        )
                        it.append(escaped)
                    }
                }
            }.toString()
            filtered.indexOf(' ')
            // Splitting always yields at least one element (an empty origin gives [""]), so index
            // 0 always exists.
            val editable = filtered.split(' ').toMutableList()
            // The first token becomes packageName/versionName. If the lookup fails, the version
            // part is empty, e.g. "pkg/".
            editable[0] =
                "${ApiManager.context.packageName}/${
                    ApiManager.context.run {
                        try {
                            packageManager.getPackageInfo(packageName, 0).versionName
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            ""
                        }
                    }
                }"
            // A decoded prefix plus a stored value (empty if absent) is appended as the last
            // token.
            val newRangeText =
                "${AdUtils.decodeBase64Utf8("")}${ApiManager.kv.decodeString(AdUtils.decodeBase64Utf8("")) ?: ""}"
            editable.add(newRangeText)
            // Consecutive spaces produced empty tokens, so rejoining with single spaces restores
            // the original spacing around the replaced first token.
            headerNamed(headerKey, editable.joinToString(" "))
        }
        if(!ApiManager.debugMode) {
            val timestamp = System.currentTimeMillis().toString()
            val nonce = run {
                val alphabet = AdUtils.decodeBase64Utf8("")
                val random = Random()
                val sb = StringBuilder()
                // Sixteen random characters from the decoded alphabet. An empty alphabet gives
                // zero iterations and an empty nonce, so nextInt(0) is never called.
                for (i in 0 until if (alphabet.isEmpty()) 0 else 16) {
                    sb.append(alphabet[random.nextInt(alphabet.length)])
                }
                sb.toString()
            }
            val list = listOf(timestamp, nonce)
            // The body header carries the JSON array of the pair, e.g. ["<millis>","<nonce>"]. A
            // serialisation failure sends an empty string.
            val body = try {
                Gson().toJson(list)
            } catch (t: Throwable) {
                t.printStackTrace()
                ""
            }
            // A copy of the pair gets the fixed entry prepended unless it is already present. The
            // copy is then sorted in String order, so the signed order depends on content rather
            // than position. println shows the list before sorting.
            val sortedList = ArrayList(list).apply {
                val fixedEntry = AdUtils.decodeBase64Utf8("")
                if (!contains(fixedEntry)) {
                    add(0, fixedEntry)
                }
            }.also {
                println(it)
            }.apply {
                Collections.sort(this)
            }

            // The sorted strings are concatenated with no separator and digested. If the algorithm
            // is unavailable, sign is null, the loop gets an empty range and the signature is an
            // empty string.
            val joined = sortedList.joinToString(separator = "") { it }
            val sign = try {
                val messageDigest = MessageDigest.getInstance(AdUtils.decodeBase64Utf8(""))
                messageDigest.update(joined.toByteArray())
                messageDigest.digest()

            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                null
            }

            val hexBuilder = StringBuilder()
            for (i in sign?.indices ?: IntRange.EMPTY) {
                // Masking with 0xFF maps negative bytes to 0..255, so toHexString gives at most
                // two digits. One-digit results get the decoded pad prefixed, e.g. 0x0A gives "a"
                // before padding.
                var hex = Integer.toHexString(sign!![i].toInt() and 0xFF)
                hex = when {
                    hex.length == 1 -> AdUtils.decodeBase64Utf8("") + hex
                    else -> hex
                }
                hexBuilder.append(hex)
            }
            val signature = hexBuilder.toString()

            mapOf(
                AdUtils.decodeBase64Utf8("") to body,
                AdUtils.decodeBase64Utf8("") to signature,
            ).forEach {
                // The body and signature headers are added to the same builder, so they go out on
                // the request built below.
                request.headerNamed(it.key, it.value)
            }
        }
        return chain.proceed(request.build())
    }

    // Header names are hidden strings; a blank one can't go on the wire, so its header is left out
    private fun Request.Builder.headerNamed(name: String, value: String) = apply { if (name.isNotEmpty()) header(name, value) }
}
