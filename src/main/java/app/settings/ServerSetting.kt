package app.settings

/**
 * The one setting that points the app at its server: the base URL (work API, track API, H5 game and web
 * pages) and the wire key of app.crypto.AesCipher. System properties (the server stand-in sets the URL when it
 * starts) override the defaults on this machine.
 */
object ServerSetting {
    const val URL_PROPERTY = "app.server.url"
    const val KEY_PROPERTY = "app.server.key"

    val baseUrl: String get() = System.getProperty(URL_PROPERTY) ?: "http://127.0.0.1:18080/"
    val key: String get() = System.getProperty(KEY_PROPERTY) ?: "work2-local-wire-key"
}
