package app.support

import android.util.Base64

/** App key of the config cache and the encoding of the report fields. */
object HashUtil {
    @JvmField
    var appKey = ""

    @JvmStatic
    fun encode(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
}
