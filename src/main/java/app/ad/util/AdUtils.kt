package app.ad.util

import android.net.Uri
import android.text.TextUtils
import app.binding.BindingAction
import app.checks.ByteArrayChecks
import app.codec.Base64Decoder
import app.config2.AppConfig
import app.format.TextFormat
import app.log.MessageLog
import app.logger.Logger
import app.ranges.IntProgression
import app.ranges.IntRange
import app.storage.PreferenceDelegate
import app.storage.PrefsProvider
import app.suppress.SuppressHelper
import com.bytedance.msdk.api.GMAdEcpmInfo
import com.google.gson.internal.OooO0O0_2
import com.google.gson.internal.OooOOO_2
import java.io.UnsupportedEncodingException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.o0OOO0o_2

class AdUtils constructor(config: OooO0O0_2) : OooOOO_2 {

    // Supplies a fresh concurrent map instance.
    override fun OooO0O0(): Any = ConcurrentHashMap<Any, Any>()

    companion object {
        // sRGB channel value to linear light.
        fun toLinear(value: Float): Float {
            // Values at or below 0.04045 use the linear segment; above it the 2.4 power curve
            // applies. For example, 0.5 maps to about 0.214.
            return if (value <= 0.04045f) value / 12.92f else Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()

        }

        // Linear light back to an sRGB channel value.
        fun toSrgb(value: Float): Float {
            // This is the inverse of toLinear, and 0.41666 is 1/2.4. For example, linear 0.5
            // encodes back to about 0.735, which is 188 of 255.
            return if (value <= 0.0031308f) value * 12.92f else (Math.pow(value.toDouble(), 0.4166666567325592) * 1.055f - 0.055f).toFloat()

        }

        fun firstHttpUrlKey(config: AppConfig): String {
            val rules = (config.trackingRules) ?: return ""
            for (ruleName in rules.keys) {
                if (TextUtils.isEmpty(ruleName)) continue
                val rule = rules[ruleName]
                if (rule == null || TextUtils.isEmpty(rule.eventName) || !rule.eventName.startsWith(
                        "http"
                    )
                ) continue
                // This is the first non-empty key, in map iteration order, whose rule's eventName
                // starts with "http". The result is empty when rules is null or nothing matches.
                return ruleName!!
            }
            return ""
        }

        // This is a get-and-add on a CAS retry loop, and it returns the value seen before the add.
        // MIN_VALUE and MAX_VALUE are sticky and are never changed.
        fun getAndAddCapped(atomicLong: AtomicLong, amount: Long): Long {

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

        // Only MAX_VALUE is sticky here, so MIN_VALUE can still be added to.
        fun getAndAddCappedMax(atomicLong: AtomicLong, amount: Long): Long {

            var current: Long
            do {
                current = atomicLong.get()
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
            } while (!atomicLong.compareAndSet(current, saturatedAdd(current, amount)))
            return current

        }

        // Operands are expected to be non-negative, so any negative sum is treated as overflow.
        // For example, MAX_VALUE - 1 plus 5 gives MAX_VALUE.
        fun saturatedAdd(value: Long, delta: Long): Long {
            val sum = value + delta
            return if (sum < 0) Long.MAX_VALUE else sum
        }

        fun addSuppressedException(e: Throwable, exception: Throwable) {
            if (e !== exception) {
                SuppressHelper.implementation.addSuppressed(e, exception)
            }
        }

        fun coerceInDouble(value: Double, minimumValue: Double, maximumValue: Double): Double {
            // An inverted range throws instead of silently picking a bound.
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

        fun decodeBase64Utf8(encoded: String): String {

            return try {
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

        fun downTo(from: Int, to: Int): IntProgression {
            return IntProgression(from, to, -1)
        }

        // Each RGB channel is decoded to linear light, blended, and then re-encoded. Alpha is
        // blended directly with no curve.
        fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Identical colors are returned unchanged, which avoids rounding drift from the round
            // trip.
            if (startColor == endColor) return startColor
            val startAlpha = ((startColor shr 24) and 0xFF) / 255.0f
            val startRed = toLinear(((startColor shr 16) and 0xFF) / 255.0f)
            val startGreen = toLinear(((startColor shr 8) and 0xFF) / 255.0f)
            val startBlue = toLinear((startColor and 0xFF) / 255.0f)
            val endRed = toLinear(((endColor shr 16) and 0xFF) / 255.0f)
            val endGreen = toLinear(((endColor shr 8) and 0xFF) / 255.0f)
            val endBlue = toLinear((endColor and 0xFF) / 255.0f)
            val alpha = TextFormat.lerp(((endColor shr 24) and 0xFF) / 255.0f, startAlpha, fraction, startAlpha)
            val red = toSrgb(TextFormat.lerp(endRed, startRed, fraction, startRed)) * 255.0f
            val green = toSrgb(TextFormat.lerp(endGreen, startGreen, fraction, startGreen)) * 255.0f
            val blue = toSrgb(TextFormat.lerp(endBlue, startBlue, fraction, startBlue)) * 255.0f
            // Each channel is rounded back to 0..255 and packed as ARGB.
            return (Math.round(alpha * 255.0f) shl 24) or (Math.round(red) shl 16) or (Math.round(green) shl 8) or Math.round(blue)
        }

        fun isMediaUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        fun getPreEcpmDouble(info: GMAdEcpmInfo?): Double {
            val preEcpm = info?.preEcpm
            // A missing or non-numeric preEcpm becomes 0.0. For example, "1250" gives 12.5.
            return (preEcpm?.toDoubleOrNull() ?: 0.0) / 100
        }

        // This subtracts a consumed amount and returns the new value, unlike the add helpers.
        // MAX_VALUE means unbounded and is left untouched.
        fun produceRequested(atomicLong: AtomicLong, amount: Long): Long {
            var current: Long
            var updated: Long
            do {
                current = atomicLong.get()
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
                updated = current - amount
                // Consuming more than is available is reported, and the count is clamped to 0.
                if (updated < 0) {
                    Logger.report(IllegalStateException(MessageLog.concatLong("More produced than requested: ", updated)))
                    updated = 0
                }
            } while (!atomicLong.compareAndSet(current, updated))
            return updated

        }

        fun createPair(provider: PrefsProvider, key: String?, value: Any?): PreferenceDelegate<Any?> {
            return PreferenceDelegate(key, value)
        }

        fun iteratorOf(array: Array<Any>): Iterator<Any> {
            return array.iterator()
        }

        fun saturatedMultiply(value: Long, factor: Long): Long {
            val product = value * factor
            // If neither operand has bits at or above bit 31, the product cannot overflow.
            // Otherwise the division check detects wraparound and saturates.
            if (((value or factor) ushr 31) != 0L && product / value != factor) {
                return Long.MAX_VALUE
            }
            return product
        }

        fun isUnsafeMethod(method: String): Boolean {
            // The comparison is case-sensitive, so any method other than exact "GET" or "HEAD"
            // counts.
            return method != "GET" && method != "HEAD"
        }

        fun toResult(state: Any?, continuation: Continuation<*>): Result<Any?> {
            return if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state)
        }

        // This works like produceRequested, but MIN_VALUE is also left untouched.
        fun getAndSubtractCapped(adder: AtomicLong, value: Long): Long {
            var current: Long
            var updated: Long
            do {
                current = adder.get()
                if (current == Long.MIN_VALUE) return Long.MIN_VALUE
                if (current == Long.MAX_VALUE) return Long.MAX_VALUE
                updated = current - value
                if (updated < 0) {
                    Logger.report(IllegalStateException(MessageLog.concatLong("More produced than requested: ", updated)))
                    updated = 0
                }
            } while (!adder.compareAndSet(current, updated))
            return updated
        }

        fun stepBy(progression: IntProgression, step: Int): IntProgression {
            val isPositive = step > 0
            if (!isPositive) throw IllegalArgumentException("Step must be positive, was: $step.")
            // The new step keeps the sign of the original, so a descending progression stays
            // descending.
            return IntProgression(progression.first, progression.last, if (progression.step > 0) step else -step)
        }

        fun wrapResult(result: Result<Any?>, onCancellation: BindingAction? = null): Any? {
            val exceptionOrNull = result.exceptionOrNull()
            if (exceptionOrNull != null) return CompletedExceptionally(exceptionOrNull)
            val value = result.getOrNull()
            return if (onCancellation != null) o0OOO0o_2(value, onCancellation) else value
        }

        fun untilInt(from: Int, to: Int): IntRange {
            // The end is exclusive, so to - 1 would underflow at MIN_VALUE. That case yields an
            // empty range.
            if (to <= Int.MIN_VALUE) return IntRange.EMPTY
            return IntRange(from, to - 1)
        }

        fun maxLong(value: Long, other: Long): Long {
            return if (value < other) other else value
        }

        fun minLong(value: Long, other: Long): Long {
            return if (value > other) other else value
        }

        fun isWithinBounds(width: Int, height: Int): Boolean {
            // MIN_VALUE is rejected outright, and the 512 by 384 limits are inclusive.
            return width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384
        }
    }
}
