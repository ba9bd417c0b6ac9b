/*
 * Gathers unrelated helpers for an Android app. An instance can serve three roles: a Gson object
 * constructor that builds insertion-ordered maps, a slide-up item animation, and a click handler
 * that pins a view above an activity's existing content. The companion object adds static helpers
 * for analytics events, reflective ViewBinding inflation, SharedPreferences access, text spans on
 * a Spannable, and collection-to-array copying. The helpers keep no state between calls and can be
 * called in any order; the public static fields in the companion are never read or written by this
 * code.
 */
package app.lifecycle

import app.ad.util.AdUtils
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import app.ui.ClickHandler
import com.chad.library.adapter.base.animation.BaseAnimation
import reflect.GenericUtils


import cn.solroto.api.TrackHelper
import cn.solroto.api.model.TrackEventParam
import cn.solroto.statistics.StatisticsManager

import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.solroto.adsdk.model.AdType
import com.ixnovik.extension.ClickTextSpan

import java.util.Arrays
import java.util.Collections


/**
 * The no-argument constructor is primary, so the class can be created without arguments or with
 * the Gson ConstructorConstructor overload below.
 */
open class SdkUtils() : ObjectConstructor<Any>, BaseAnimation, ClickHandler<View> {

    /**
     * The ConstructorConstructor argument is accepted and dropped, so both constructors build the
     * same object.
     */
    constructor(constructorConstructor: ConstructorConstructor) : this()

    // Slides the view in from below its own height
    override fun animators(view: View): Array<Animator> {
        // Starts one full measured height down and ends at translationY 0; a view not yet measured
        // (height 0) does not move.
        val anim = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f)
        anim.duration = 400
        anim.interpolator = DecelerateInterpolator(1.3f)
        return arrayOf<Animator>(anim)
    }

    /**
     * Returns a new LinkedHashMap on each call, so callers never share a map and entries keep
     * insertion order.
     */
    override fun construct(): Any {
        return LinkedHashMap<Any?, Any?>()
    }

    override fun onClick(owner: Activity, view: View?, topMargin: Int) {
        if (view == null)
            return
        // android.R.id.content is the frame that holds the activity's set content view.
        val root = owner.findViewById<ViewGroup>(android.R.id.content)
        // The first child is kept in a local before removeAllViews, because it must be detached
        // before it can be re-added under the new parent; any further children of the root are not
        // re-added.
        val firstView = root.getChildAt(0)
        root.removeAllViews()
        val parent = LinearLayout(owner)
        parent.orientation = LinearLayout.VERTICAL
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Only the inserted view gets the top margin; the old content is added with default layout
        // params below it.
        layoutParams.topMargin = topMargin
        parent.addView(
            view,
            layoutParams,
        )
        // Added second, so in the vertical layout the old content sits below the inserted view.
        parent.addView(firstView)
        root.addView(parent)
    }


    companion object {

        @JvmField
        var defaultText: String? = ""

        @JvmField
        var defaultIndex: Int = -1

        @JvmField
        var defaultFlag: Boolean = false

        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

        @JvmStatic
        fun checkRadix(radix: Int): Int {
            // The range 2..36 is inclusive and matches Character.MIN_RADIX and
            // Character.MAX_RADIX; the radix is returned unchanged so calls can be chained.
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
            return radix
        }

        @JvmStatic
        fun trackAdEvent(source: String?, event: String?, adType: AdType, value: Int) {
            // String concatenation on a nullable event gives the text "null" when event is null,
            // while the TrackHelper call below uses orEmpty, so the two sinks name a null event
            // differently.
            StatisticsManager.onEvent(event + AdUtils.decodeBase64Utf8(""))
            TrackHelper.trackEvent(TrackEventParam.ad(AdUtils.decodeBase64Utf8(""), event.orEmpty(), value, null, adType.ordinal, source))
        }

        @JvmStatic
        fun trackAdEventWithValues(source: String?, event: String?, firstValue: String?, secondValue: String?) {
            val map = HashMap<String, Any>()
            // toString on a null value gives "null", so the map always gets non-null String
            // values.
            map[AdUtils.decodeBase64Utf8("")] = firstValue.toString()
            map[AdUtils.decodeBase64Utf8("")] = secondValue.toString()
            StatisticsManager.onEventWithParams(event + AdUtils.decodeBase64Utf8(""), map)
            TrackHelper.trackEvent(TrackEventParam.ad(AdUtils.decodeBase64Utf8(""), event.orEmpty(), null, null, null, source))
        }

        @JvmStatic
        fun newArrayList(vararg elements: Any?): ArrayList<Any?> {
            return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
        }

        // Calls a static factory of the ViewBinding class resolved from the owner's type; the parent is always null
        @JvmStatic
        fun inflateBinding(
            owner: Any,
            inflater: LayoutInflater?,
            container: ViewGroup?,
            attachToRoot: Boolean
        ): ViewBinding {
            // The class is whatever GenericUtils.findGenericClass returns for the owner's runtime
            // class and ViewBinding, and its three-argument method is looked up with the exact
            // parameter types (LayoutInflater, ViewGroup, primitive boolean).
            val declaredMethod = GenericUtils.findGenericClass(owner.javaClass, ViewBinding::class.java)
                .getDeclaredMethod(
                    AdUtils.decodeBase64Utf8(""),
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
            // The receiver is null, so the found method must be static or invoke throws.
            val binding = declaredMethod.invoke(null, inflater, null, attachToRoot)
                ?: throw NullPointerException(AdUtils.decodeBase64Utf8(""))
            return binding as ViewBinding
        }

        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            // A quick exact match first; case folding happens only when ignoreCase is set.
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            // Both directions are compared because some characters only match after lowering the
            // upper-cased form.
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        // Formats nanoseconds as seconds, milliseconds or microseconds, padded to six characters
        @JvmStatic
        fun formatDuration(ns: Long): String {
            // Each branch adds or subtracts half a unit before integer division, which rounds half
            // away from zero; for example 1_234_567 ns becomes (1_234_567 + 500_000) / 1_000_000 =
            // 1, so "1 ms", and -1_600 ns becomes (-2_100) / 1_000 = -2 µs.
            val text = when {
                ns <= -999_500_000L -> "${(ns - 500_000_000L) / 1_000_000_000L} s "
                ns <= -999_500L -> "${(ns - 500_000L) / 1_000_000L} ms"
                ns <= 0L -> "${(ns - 500L) / 1_000L} \u00b5s"
                // The cut-offs 999_500 and 999_500_000 keep a rounded value below 1000; 999_500 ns
                // goes to the ms branch and prints 1 ms, not 1000 µs.
                ns < 999_500L -> "${(ns + 500L) / 1_000L} \u00b5s"
                ns < 999_500_000L -> "${(ns + 500_000L) / 1_000_000L} ms"
                else -> "${(ns + 500_000_000L) / 1_000_000_000L} s "
            }
            // "%6s" left-pads to at least six characters; the trailing space after "s" makes
            // seconds as wide as the two-letter units.
            return String.format("%6s", text)
        }

        @JvmStatic
        fun getScreenHeight(context: Context): Int {
            val mDisplayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val point = Point()
            // getRealSize reports the full display size in pixels, and only the first display from
            // DisplayManager is used.
            mDisplayManager.displays[0].getRealSize(point)
            return point.y
        }

        @JvmStatic
        fun getDefaultPreferences(context: Context): SharedPreferences = context.getSharedPreferences(
            context.packageName + "_preferences", Context.MODE_PRIVATE
        )

        @JvmStatic
        fun lastIndex(list: List<*>): Int = list.size - 1

        @JvmStatic
        fun getActivityPreferences(activity: Activity, mode: Int): SharedPreferences = activity.run {
            // The file is named after the activity's localClassName and opened through the
            // application context.
            return@run getPreferences(applicationContext, localClassName)
        }

        @JvmStatic
        fun getPreferences(context: Context, name: String?): SharedPreferences = context.run {
            // A null or empty name opens a file literally named "null", so those callers all share
            // one file.
            return@run getSharedPreferences(if (TextUtils.isEmpty(name)) "null" else name, Context.MODE_PRIVATE)
        }

        // 1005 when there is no usable SIM card, otherwise 0
        @JvmStatic
        fun getSimStateCode(context: Context): Int {
            val simState = (context.getSystemService(AdUtils.decodeBase64Utf8("")) as TelephonyManager).simState
            // Any of the four listed SIM states yields 1005; every other state yields 0.
            return if (simState == 0 || simState == 1 || simState == 7 || simState == 8) 1005 else 0
        }

        @JvmStatic
        fun optimizeReadOnlyList(list: List<Any?>): List<Any?> {
            // Lists of two or more are returned as the same instance, not copied, so later changes
            // to the input show through.
            return when (list.size) {
                0 -> emptyList()
                1 -> listOfSingle(list[0])
                else -> list
            }
        }

        @JvmStatic
        fun listOfSingle(element: Any?): List<Any?> {
            return Collections.singletonList(element)
        }

        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean {
            // Unites both checks, so characters that only one of them accepts still count; for
            // example the no-break space U+00A0 passes isSpaceChar but not isWhitespace.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        @JvmStatic
        fun listOfElements(vararg elements: Any?): List<Any?> {
            // asList wraps the vararg array, so a non-empty result is a fixed-size view backed by
            // that array.
            return if (elements.isNotEmpty()) elements.asList() else emptyList()
        }

        @JvmStatic
        fun filterNotNullElements(vararg elements: Any?): List<Any?> {
            val list = ArrayList<Any?>()
            for (element in elements) {
                if (element != null) {
                    list.add(element)
                }
            }
            return list
        }

        // Smallest power of two not below the given value
        @JvmStatic
        fun roundUpToPowerOfTwo(value: Int): Int {
            // numberOfLeadingZeros(value - 1) finds the highest bit of value - 1; for value 5 that
            // is nlz(4) = 29, and 1 shl 3 = 8, while 8 gives nlz(7) = 29 and also 8.
            return 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))
        }

        // Keeps a single element as is and turns more than one into an ArrayList
        @JvmStatic
        fun appendOrCreateList(current: Any?, element: Any?): Any? {
            // Null means nothing has been collected yet, so the element is returned alone; the
            // caller must store the returned value and pass it back as current on the next call.
            if (current == null) {
                return element
            }
            // An existing ArrayList is changed in place and returned as the same object.
            if (current is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                (current as ArrayList<Any?>).add(element)
                return current
            }
            // The second distinct element promotes the single value to a list holding both, in
            // order.
            val list = ArrayList<Any?>(4)
            list.add(current)
            list.add(element)
            return list
        }

        @JvmStatic
        fun setClickableText(view: TextView, spannable: Spannable) {
            // LinkMovementMethod routes touches to clickable spans, and the transparent highlight
            // hides the selection tint on tap.
            view.movementMethod = LinkMovementMethod.getInstance()
            view.highlightColor = view.resources.getColor(android.R.color.transparent)
            view.text = spannable
        }

        @JvmStatic
        fun setForegroundColor(spannable: Spannable, target: String, color: Int): Spannable {
            // Only the first occurrence of target is styled.
            val start = spannable.indexOf(target)
            val end = target.length + start
            spannable.setSpan(ForegroundColorSpan(color), start, end, 17)
            return spannable
        }

        // Bits 4 and 8 of mask fall back to the default underline and text scale
        @JvmStatic
        fun setClickSpan(
            spannable: Spannable,
            target: String,
            color: Int,
            underline: Boolean,
            textScale: Float,
            onClick: (() -> Unit)?,
            mask: Int
        ) {
            // A set bit wins over the passed argument; for example mask 12 gives no underline and
            // scale 1.0 whatever underline and textScale say.
            val isUnderline = if ((mask and 4) != 0) false else underline
            val scale = if ((mask and 8) != 0) 1.0f else textScale
            val start = spannable.indexOf(target)
            val end = target.length + start
            spannable.setSpan(ClickTextSpan(color, isUnderline, scale, onClick), start, end, 17)
        }

        @JvmStatic
        fun setRelativeSize(spannable: Spannable, target: String, proportion: Float): Spannable {
            val start = spannable.indexOf(target)
            val end = target.length + start
            spannable.setSpan(RelativeSizeSpan(proportion), start, end, 17)
            return spannable
        }

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun wrapperType(type: Class<*>?): Class<*>? {
            // Each primitive Class maps to its boxed class; any other type, and null, is returned
            // as given.
            if (type == Int::class.javaPrimitiveType) {
                return Int::class.javaObjectType
            }
            if (type == Float::class.javaPrimitiveType) {
                return Float::class.javaObjectType
            }
            if (type == Byte::class.javaPrimitiveType) {
                return Byte::class.javaObjectType
            }
            if (type == Double::class.javaPrimitiveType) {
                return Double::class.javaObjectType
            }
            if (type == Long::class.javaPrimitiveType) {
                return Long::class.javaObjectType
            }
            if (type == Char::class.javaPrimitiveType) {
                return Char::class.javaObjectType
            }
            if (type == Boolean::class.javaPrimitiveType) {
                return Boolean::class.javaObjectType
            }
            if (type == Short::class.javaPrimitiveType) {
                return Short::class.javaObjectType
            }
            // void maps to java.lang.Void the same way.
            return if (type == Void.TYPE) Void::class.java else type
        }

        // Copies the collection, growing the array when the iterator yields more than size() promised
        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            // An empty collection, or one whose iterator yields nothing, returns the shared
            // zero-length EMPTY_ARRAY instead of a new array.
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        // When the array is full but the iterator still has items, it grows by
                        // about half; with size 2 and three items, (2 * 3 + 1) ushr 1 = 3, and a
                        // length-3 array is returned.
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            // If the growth step does not exceed the current length, the length
                            // jumps to the cap 2147483645, and an OutOfMemoryError is thrown once
                            // that cap is already reached.
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // A collection that yields fewer items than size() reported is trimmed
                            // to the count actually read.
                            return Arrays.copyOf(result, next)
                        }
                        i = next
                    }
                }
            }
            return EMPTY_ARRAY
        }

        @JvmStatic
        fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var i = 0
            // For an empty collection the caller's array is returned, with slot 0 set to null when
            // it exists to mark the end.
            if (size == 0) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // When the items ended inside the caller's array, the slot just after
                            // the last item is set to null to mark the end, and the same array is
                            // returned.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            return Arrays.copyOf(result, next)
                        }
                        i = next
                    }
                }
                // Reached when size() was non-zero but the iterator yielded nothing, and handled
                // as an empty collection.
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            }
            return array
        }
    }
}
