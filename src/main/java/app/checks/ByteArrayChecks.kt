package app.checks

/**
 * The keyed in-place byte transform of the app's hidden-string codec (AdUtils.decodeBase64Utf8).
 * Its algorithm is not written here: the app's hidden strings stay hidden, so the bytes pass unchanged.
 */
object ByteArrayChecks {
    @JvmStatic
    fun transform(bytes: ByteArray, key: String) {
    }
}
