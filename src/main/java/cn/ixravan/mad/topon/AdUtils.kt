/*
 * Holds shared helpers for the ad code: the class itself serves as a Gson object constructor for
 * sorted sets, and its companion gathers static utilities. These cover point geometry,
 * interpolation, null-filling array operations, appending to an Appendable, rethrowing fatal
 * errors, Glide image loading and analytics events. The event helpers all funnel into one path
 * that stamps an extra with the current time and sends it through TrackHelper.
 */
package cn.ixravan.mad.topon

import android.widget.ImageView
import app.ad.util.AdUtils.Companion.decodeBase64Utf8
import cn.solroto.api.TrackHelper
import cn.solroto.api.model.TrackEventParam
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.gson.internal.ObjectConstructor
import java.util.TreeSet

/**
 * Hands out a new empty TreeSet on each construct call, so a collection built by Gson gets
 * natural-order sorting. Its elements must be mutually Comparable, or the set throws on insert.
 */
open class AdUtils(factory: com.google.gson.internal.ConstructorConstructor) : ObjectConstructor<Any> {

    override fun construct(): Any {
        return TreeSet<Any>()
    }

    companion object {

        @JvmStatic
        fun distance(x0: Float, y0: Float, x1: Float, y1: Float): Float {
            // Gives the Euclidean distance via hypot; for example, (0,0) to (3,4) gives 5.
            return Math.hypot((x1 - x0).toDouble(), (y1 - y0).toDouble()).toFloat()
        }

        // Distance from the point to the furthest corner of the rectangle.
        @JvmStatic
        fun maxDistance(x: Float, y: Float, left: Float, top: Float, right: Float, bottom: Float): Float {
            var max = distance(x, y, left, top)
            val d2 = distance(x, y, right, top)
            val d3 = distance(x, y, right, bottom)
            val d4 = distance(x, y, left, bottom)
            // The first corner is kept only if it is strictly greater than all three others. On a
            // tie the later checks choose: if d1 and d3 are equal and largest, d3 is returned,
            // which has the same value. A point at the centre of a 2×2 square returns d4, about
            // 1.414.
            if (!(max > d2 && max > d3 && max > d4)) {
                max = when {
                    d2 > d3 && d2 > d4 -> d2
                    d3 > d4 -> d3
                    else -> d4
                }
            }
            return max
        }

        @JvmStatic
        fun <T> newMessenger(string: String) = com.wuyr.activitymessenger.ActivityExtras<T?>(string, null)

        @JvmStatic
        fun <T> newMessengerWithValue(string: String, any: T) = com.wuyr.activitymessenger.ActivityExtras<T>(string, any)

        @JvmStatic
        fun <E> arrayOfNulls(size: Int): Array<E?> {
            require(size >= 0) { "capacity must be non-negative." }
            @Suppress("UNCHECKED_CAST")
            return kotlin.arrayOfNulls<Any?>(size) as Array<E?>
        }

        @JvmStatic
        fun <E> Array<E>.clearElement(index: Int) {
            @Suppress("UNCHECKED_CAST")
            (this as Array<Any?>)[index] = null
        }

        @JvmStatic
        fun <E> Array<E>.fillNulls(startIndex: Int, endIndex: Int) {
            // Clears the half-open range from startIndex until endIndex; an end at or below the
            // start does nothing.
            for (index in startIndex until endIndex) {
                clearElement(index)
            }
        }

        @JvmStatic
        fun <E> Array<E>.copyOfArray(newCapacity: Int): Array<E> {
            @Suppress("UNCHECKED_CAST")
            return copyOf(newCapacity) as Array<E>
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // Only the upper bound is checked, and a toIndex equal to size passes because it is
            // exclusive.
            if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }

        @JvmStatic
        fun <valueName> Appendable.appendElement(element: valueName, transform: ((valueName) -> CharSequence)?) {
            // A transform always wins. Otherwise null and CharSequence values go straight in
            // (Appendable writes a null as the text "null"), a Char appends as one character and
            // anything else uses toString.
            if (transform != null) append(transform(element)) else if (element == null || element is CharSequence) {
                append(element as CharSequence?)
            } else if (element is Char) {
                append(element)
            } else {
                append(element.toString())
            }
        }

        @JvmStatic
        fun lerp(a: Float, b: Float, t: Float): Float {
            // Gives a at t=0 and b at t=1. For example, lerp(10, 20, 0.25) = 0.25·20 + 0.75·10 =
            // 12.5, and a t outside 0..1 extrapolates.
            return t * b + (1.0f - t) * a
        }

        @JvmStatic
        fun throwIfFatal(t: Throwable) {
            if (t is VirtualMachineError) {
                throw t
            }
            if (t is ThreadDeath) {
                throw t
            }
            if (t is LinkageError) {
                throw t
            }
        }

        @JvmStatic
        fun ImageView.loadImage(url: String, placeholder: Int? = null, error: Int? = null, crossFade: Boolean? = false) {
            // Builds one Glide request and adds the placeholder, error drawable and cross-fade
            // only when they are given. A crossFade of null or false keeps Glide's default
            // transition.
            var request = Glide.with(this).load(url)
            if (placeholder != null) {
                request = request.placeholder(placeholder)
            }
            if (error != null) {
                request = request.error(error)
            }
            if (crossFade == true) {
                request = request.transition(DrawableTransitionOptions.withCrossFade())
            }
            request.into(this)
        }

        @JvmStatic
        fun trackEvent(eventName: String, optValue: Long? = null, opt: TrackEventParam.OptExtra? = null) {
            // The time is taken at call time. A passed extra is copied with the current millis as
            // its first constructor field; otherwise a new extra holds only that time.
            val extra = opt?.copy(System.currentTimeMillis()) ?: TrackEventParam.OptExtra(System.currentTimeMillis())
            // Two fixed decoded strings fill the first two parameter slots, ahead of the event
            // name, value and extra.
            TrackHelper.trackEvent(
                TrackEventParam(
                    decodeBase64Utf8(""),
                    decodeBase64Utf8(""), eventName, optValue, extra
                )
            )
        }

        /** An event with an optional label, which goes as the extra when no extras are given. */
        @JvmStatic
        fun trackEventSimple(event: String, label: String? = null, extras: TrackEventParam.OptExtra? = null) =
            trackEvent(event, null, extras ?: label?.let { TrackEventParam.OptExtra(extra = it) })

        /**
         * An OptExtra second argument fits only this overload, since the other one takes a String
         * label in that position. With both label and extras null, the other overload sends an
         * extra holding just the timestamp.
         */
        fun trackEventSimple(event: String, optExtra: TrackEventParam.OptExtra) = trackEvent(event, null, optExtra)

        @JvmStatic
        fun loadImage(view: ImageView, url: String?, placeholder: Int? = null, error: Int? = null) =
            view.loadImage(url.orEmpty(), placeholder, error)

        /** A click on a dialog's button: [position] tells which one. */
        @JvmStatic
        fun trackClickEvent(event: String, position: Long? = null) = trackEvent(event, position)

        @JvmStatic
        fun trackEventWithDefaults(eventName: String, optValue: Long? = null, opt: TrackEventParam.OptExtra? = null) {
            val extra = opt?.copy(System.currentTimeMillis()) ?: TrackEventParam.OptExtra(System.currentTimeMillis())
            TrackHelper.trackEvent(
                TrackEventParam(
                    decodeBase64Utf8(""),
                    decodeBase64Utf8(""), eventName, optValue, extra
                )
            )
        }

    }
}
