/*
 * Collects stateless helpers for ad code: sRGB gamma conversion, saturating long arithmetic with
 * lock-free capped AtomicLong counters, range clamping, pre-eCPM parsing, URI and HTTP method
 * checks, and Base64 text decoding through ByteArrayChecks. The class also acts as a Gson
 * ObjectConstructor that returns a new ConcurrentHashMap on each construct call. The helpers live
 * in the companion object, share no state and need no call order.
 */
package app.ad.util

import android.net.Uri
import app.checks.ByteArrayChecks
import android.util.Base64 as Base64Decoder
import com.bytedance.msdk.api.GMAdEcpmInfo
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import java.io.UnsupportedEncodingException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class AdUtils constructor(config: ConstructorConstructor) : ObjectConstructor<Any> {

    // Supplies a fresh concurrent map instance.
    override fun construct(): Any = ConcurrentHashMap<Any, Any>()

    companion object {
        // sRGB channel value to linear light.
        fun toLinear(value: Float): Float {
            // Uses the linear segment at or below 0.04045 and the 2.4 power curve above it, so
            // 0.04 gives 0.04 / 12.92 ≈ 0.0031.
            return if (value <= 0.04045f) value / 12.92f else Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()

        }

        // Linear light back to an sRGB channel value.
        fun toSrgb(value: Float): Float {
            // Inverse of toLinear with an exponent of about 1/2.4, and inputs at or below
            // 0.0031308 scale linearly, so 0.0031 maps back to about 0.04.
            return if (value <= 0.0031308f) value * 12.92f else (Math.pow(value.toDouble(), 0.4166666567325592) * 1.055f - 0.055f).toFloat()

        }

        fun getAndAddCapped(atomicLong: AtomicLong, amount: Long): Long {

            // CAS loop that returns the value seen before the add; a counter pinned at
            // Long.MIN_VALUE or Long.MAX_VALUE is left untouched and that value is returned, and a
            // failed compareAndSet rereads and retries.
            var current: Long
            do {
                current = atomicLong.get()
                if (current == Long.MIN_VALUE) {
                    return Long.MIN_VALUE
                }
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
            } while (!atomicLong.compareAndSet(current, saturatedAdd(current, amount)))
            return current

        }

        fun getAndAddCappedMax(atomicLong: AtomicLong, amount: Long): Long {

            // Same retry loop as getAndAddCapped, but only Long.MAX_VALUE counts as a fixed cap.
            var current: Long
            do {
                current = atomicLong.get()
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
            } while (!atomicLong.compareAndSet(current, saturatedAdd(current, amount)))
            return current

        }

        fun saturatedAdd(value: Long, delta: Long): Long {
            val sum = value + delta
            // A wrapped sum shows up as negative, as with (Long.MAX_VALUE - 1) + 5, and is clamped
            // to Long.MAX_VALUE.
            return if (sum < 0) Long.MAX_VALUE else sum
        }

        fun coerceInDouble(value: Double, minimumValue: Double, maximumValue: Double): Double {
            // Throws on an inverted range before clamping; the Float and Int versions keep the
            // same rule.
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        fun coerceInFloat(value: Float, minimumValue: Float, maximumValue: Float): Float {
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        @JvmStatic
        fun decodeBase64Utf8(encoded: String): String {

            return try {
                // Flag 2 is Base64.NO_WRAP; the decoded bytes pass through
                // ByteArrayChecks.transform before being read as UTF-8, and the catch repeats the
                // work with the platform default charset.
                var bytes = Base64Decoder.decode(encoded, 2)
                ByteArrayChecks.transform(bytes, "10077")
                String(bytes, charset("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                val bytes = Base64Decoder.decode(encoded, 2)
                ByteArrayChecks.transform(bytes, "10077")
                String(bytes)
            }

        }

        fun coerceInInt(value: Int, minimumValue: Int, maximumValue: Int): Int {
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        fun isMediaUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        fun getPreEcpmDouble(info: GMAdEcpmInfo?): Double {
            val preEcpm = info?.preEcpm
            // preEcpm is a numeric string scaled by 100, so "1250" yields 12.5; null info, a null
            // field or unparsable text yields 0.0.
            return (preEcpm?.toDoubleOrNull() ?: 0.0) / 100
        }

        fun iteratorOf(array: Array<Any>): Iterator<Any> {
            return array.iterator()
        }

        fun saturatedMultiply(value: Long, factor: Long): Long {
            val product = value * factor
            // Skips the division check when both operands fit in 31 bits, since their product
            // cannot overflow; otherwise a mismatch, as with Long.MAX_VALUE * 2, saturates to
            // Long.MAX_VALUE.
            if (((value or factor) ushr 31) != 0L && value != 0L && product / value != factor) {
                return Long.MAX_VALUE
            }
            return product
        }

        fun isUnsafeMethod(method: String): Boolean {
            // The comparison is case-sensitive, so "get" counts as unsafe.
            return method != "GET" && method != "HEAD"
        }

        fun maxLong(value: Long, other: Long): Long {
            return if (value < other) other else value
        }

        fun minLong(value: Long, other: Long): Long {
            return if (value > other) other else value
        }

        fun isWithinBounds(width: Int, height: Int): Boolean {
            // Int.MIN_VALUE in either dimension is rejected; otherwise 512 x 384 passes and 513 x
            // 1 fails.
            return width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384
        }
    }
}
