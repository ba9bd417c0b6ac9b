package common

/** Whole hours of a millisecond span, two digits at least. */
fun Long.formatHours(): String = (this / (60 * 60 * 1000)).coerceAtLeast(0).toString().padStart(2, '0')

/** Minutes within the hour of a millisecond span, two digits. */
fun Long.formatMinutes(): String = (this % (60 * 60 * 1000) / (60 * 1000)).coerceAtLeast(0).toString().padStart(2, '0')
