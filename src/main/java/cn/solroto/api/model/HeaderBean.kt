/*
 * Models the header sent with API requests as a tree of serializable data classes: device
 * identifiers, OS build facts, ad settings, app identity, and optional market, location and risk
 * parts. Most device and OS fields default to values read from android.os.Build when the object is
 * built, so callers only pass what Build cannot supply. Location is also Parcelable so it can
 * travel through Android bundles and intents.
 */
package cn.solroto.api.model


import app.ad.util.AdUtils
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class HeaderBean(
    val device: Device,
    val os: Os = Os(),
    val ad: Ad = Ad(),
    val app: App,
    val market: Market?,
    val location: Location?,
    val risk: Risk?
) : Serializable {

    /**
     * The nullable identifiers have no defaults and must be passed explicitly, even as null; only
     * tkid defaults to null.
     */
    data class Device(
        val imei: String?,
        val oaid: String?,
        val mac: String?,
        val mac1: String?,
        val android_id: String?,
        val device_id: String?,
        val bucket_id: String?,
        val brand: String = Build.BRAND,
        val manufacturer: String = Build.MANUFACTURER,
        val model: String = Build.MODEL,
        val board: String = Build.BOARD,
        val hardware: String = Build.HARDWARE,
        val fingerprint: String = Build.FINGERPRINT,
        val host: String = Build.HOST,
        val bdid: String?,
        val tkid: String? = null,
        val atid: String?,
        val dmid: String?,
        val device_token: String?
    ) : Serializable

    /**
     * Every field has a default, so Os() captures the running device's build and system properties
     * at construction time.
     */
    data class Os(
        val build_id: String = Build.ID,
        // Looks up the OS type reflectively; any failure counts as no match
        val huawei_os_type: String =
            if (runCatching {
                    /**
                     * Loads a class by name and invokes a method on it, passing the Class as the
                     * receiver, which a static method ignores.
                     */
                    val clazz = Class.forName(AdUtils.decodeBase64Utf8(""))
                    val invokeResult = clazz.getMethod(AdUtils.decodeBase64Utf8("")).invoke(clazz)
                    /**
                     * Matches only when the call returned non-null and its text equals the
                     * expected string ignoring case; a missing class or method, or a thrown call,
                     * falls to getOrDefault(false) and picks the second value.
                     */
                    invokeResult != null &&
                        AdUtils.decodeBase64Utf8("").equals(invokeResult.toString(), ignoreCase = true)
                }.getOrDefault(false)
            ) AdUtils.decodeBase64Utf8("") else AdUtils.decodeBase64Utf8(""),
        val release_version: String = Build.VERSION.RELEASE,
        val sdk_version_int: Int = Build.VERSION.SDK_INT,
        val core_version: String? = runCatching { System.getProperty(AdUtils.decodeBase64Utf8("")) }.getOrNull() ?: "",
        val version_incremental: String = Build.VERSION.INCREMENTAL
    ) : Serializable

    data class Ad(
        val mediation_type: Int = 1
    ) : Serializable

    /**
     * App has no defaults, so the caller supplies its identity and version.
     */
    data class App(
        val id: String,
        val package_name: String,
        val version_name: String,
        val version_code: Int,
        val activation_time: String?,
        val install_time: String?
    ) : Serializable

    data class Market(
        val channel_code: String?,
        val market_code: String?
    ) : Serializable

    data class Risk(
        val level: Int?,
        val code: String?
    ) : Serializable

    data class Location(
        val province: String?,
        val city: String?,
        val district: String?,
        val street: String?,
        val latitude: String?,
        val longitude: String?
    ) : Parcelable, Serializable {

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the six fields in constructor order, and createFromParcel reads them back in that
         * same order. Reordering either side would swap values. writeString accepts null, so null
         * fields survive the round trip.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(province)
            dest.writeString(city)
            dest.writeString(district)
            dest.writeString(street)
            dest.writeString(latitude)
            dest.writeString(longitude)
        }

        class Creator : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel) =
                Location(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            /**
             * Returns an all-null array for the platform to fill.
             */
            override fun newArray(size: Int) = Array<Location?>(size) { null }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Location> = Creator()
        }

    }
}
