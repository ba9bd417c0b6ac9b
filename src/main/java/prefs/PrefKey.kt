package prefs

import app.ad.util.AdUtils

/** A preference key kept hidden in the code, as the app's other hidden strings. */
fun prefKey(encoded: String): String = AdUtils.decodeBase64Utf8(encoded)
