package cn.ixravan.mad.topon

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import buffer.Buffer
import cn.solroto.api.TrackHelper
import cn.solroto.api.model.TrackEventParam
import com.bumptech.glide.load.resource.bitmap.o000oOoO_2
import com.google.gson.internal.ObjectConstructor
import common.CommonUtils
import java.io.EOFException
import java.util.Objects
import java.util.TreeSet
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.o000OO0O_2
import kotlinx.coroutines.o00O00o0_2
import kotlinx.coroutines.o0O0O00_2
import kotlinx.coroutines.oo000o_2
import manager.RequestManagerRetriever
import oaid.IdObserver
import oaid.VivoIdClient
import threads.ThreadUtil

open class AdUtils(factory: com.google.gson.internal.OooO0O0_2) : ObjectConstructor<Any> {

    override fun construct(): Any {
        return TreeSet<Any>()
    }

    companion object {

        @JvmStatic
        fun distance(x0: Float, y0: Float, x1: Float, y1: Float): Float {
            return Math.hypot((x1 - x0).toDouble(), (y1 - y0).toDouble()).toFloat()
        }

        // Distance from the point to the furthest corner of the rectangle.
        @JvmStatic
        fun maxDistance(x: Float, y: Float, left: Float, top: Float, right: Float, bottom: Float): Float {
            var max = distance(x, y, left, top)
            val d2 = distance(x, y, right, top)
            val d3 = distance(x, y, right, bottom)
            val d4 = distance(x, y, left, bottom)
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
        fun newMessenger(string: String) = com.wuyr.activitymessenger.OooO00o_2<Any?>(string, null)

        @JvmStatic
        fun newMessengerWithValue(string: String, any: Any?) = com.wuyr.activitymessenger.OooO00o_2<Any?>(string, any)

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
            if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }

        @JvmStatic
        fun <valueName> Appendable.appendElement(element: valueName, transform: ((valueName) -> CharSequence)?) {
            if (transform != null) append(transform(element)) else if (element == null || element is CharSequence) {
                append(element as CharSequence?)
            } else if (element is Char) {
                append(element)
            } else {
                append(element.toString())
            }
        }

        @JvmStatic
        fun newJob(parent: o000OO0O_2?, flags: Int): oo000o_2 {
            return o00O00o0_2(null)
        }

        // Reads the vivo OAID; on the first miss it queries it and watches the provider for changes.
        @JvmStatic
        fun getOaid(context: Context): String? {
            val client = VivoIdClient.getInstance(context)
            var oaid: String? = null
            if (VivoIdClient.isSupported) {
                oaid = VivoIdClient.oaid
                if (oaid == null) {
                    client.queryId(0, null)
                    if (VivoIdClient.oaidObserver == null) {
                        val appContext = VivoIdClient.context
                        VivoIdClient.oaidObserver = IdObserver(VivoIdClient.instance, 0, null)
                        appContext.contentResolver.registerContentObserver(
                            Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                            true, VivoIdClient.oaidObserver
                        )
                    }
                    oaid = VivoIdClient.oaid
                }
            }
            return oaid
        }

        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            try {
                val handler = context[CoroutineExceptionHandler]
                if (handler != null) {
                    handler.handleException(context, exception)
                    return
                }
            } catch (throwable: Throwable) {
                var e = exception
                if (exception !== throwable) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", throwable)
                    CommonUtils.addSuppressed(wrapped, exception)
                    e = wrapped
                }
                o0O0O00_2.OooO00o(context, e)
                return
            }
            o0O0O00_2.OooO00o(context, exception)
        }

        @JvmStatic
        fun lerp(a: Float, b: Float, t: Float): Float {
            return t * b + (1.0f - t) * a
        }

        // Looks at up to 16 code points of the first 64 bytes for control characters.
        @JvmStatic
        fun Buffer.isProbablyUtf8(): Boolean {
            return try {
                val prefix = Buffer()
                copyTo(prefix, 0L, CommonUtils.coerceAtMost(size, 64L))
                for (i in 0 until 16) {
                    if (prefix.exhausted()) break
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
                }
                true
            } catch (e: EOFException) {
                false
            }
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
            var fragment: Fragment? = null
            var platformFragment: android.app.Fragment? = null
            Objects.requireNonNull(
                context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
            )
            val retriever = com.bumptech.glide.OooO0O0_2.OooO0O0(context).OooOO0O
            val requestManager: com.bumptech.glide.OooOO0O_2
            if (ThreadUtil.isOnBackgroundThread()) {
                requestManager = retriever.getApplicationManager(context.applicationContext)
            } else {
                Objects.requireNonNull(context, "Unable to obtain a request manager for a view without a Context")
                val activity = RequestManagerRetriever.findActivity(context)
                if (activity != null) {
                    if (activity is FragmentActivity) {
                        retriever.viewToSupportFragment.clear()
                        RequestManagerRetriever.findAllSupportFragmentsWithViews(
                            activity.supportFragmentManager.fragments,
                            retriever.viewToSupportFragment
                        )
                        // Walk up from this view to the content view looking for an owning fragment.
                        val content = activity.findViewById<View>(android.R.id.content)
                        var current: View = this
                        while (current != content) {
                            fragment = retriever.viewToSupportFragment[current]
                            if (fragment != null || current.parent !is View) {
                                break
                            }
                            current = current.parent as View
                        }
                        retriever.viewToSupportFragment.clear()
                        if (fragment != null) {
                            Objects.requireNonNull(
                                fragment.context,
                                "You cannot start a load on a fragment before it is attached or after it is destroyed"
                            )
                            if (ThreadUtil.isOnBackgroundThread()) {
                                requestManager = retriever.getApplicationManager(fragment.context!!.applicationContext)
                            } else {
                                if (fragment.activity != null) {
                                    retriever.frameWaiter.register(fragment.activity)
                                }
                                val childFragmentManager = fragment.childFragmentManager
                                requestManager = retriever.supportFragmentGet(
                                    fragment.context, childFragmentManager, fragment,
                                    fragment.isVisible
                                )
                            }
                        } else {
                            requestManager = retriever.forFragmentActivity(activity)
                        }
                    } else {
                        retriever.viewToFragment.clear()
                        retriever.findAllFragmentsWithViews(activity.fragmentManager, retriever.viewToFragment)
                        val content = activity.findViewById<View>(android.R.id.content)
                        var current: View = this
                        while (current != content) {
                            platformFragment = retriever.viewToFragment[current]
                            if (platformFragment != null || current.parent !is View) {
                                break
                            }
                            current = current.parent as View
                        }
                        retriever.viewToFragment.clear()
                        if (platformFragment == null) {
                            requestManager = retriever.forActivity(activity)
                        } else {
                            if (platformFragment.activity == null) {
                                throw IllegalArgumentException("You cannot start a load on a fragment before it is attached")
                            }
                            if (!ThreadUtil.isOnBackgroundThread()) {
                                if (platformFragment.activity != null) {
                                    retriever.frameWaiter.register(platformFragment.activity)
                                }
                                val childFragmentManager = platformFragment.childFragmentManager
                                requestManager = retriever.fragmentGet(
                                    platformFragment.activity, childFragmentManager, platformFragment,
                                    platformFragment.isVisible
                                )
                            } else {
                                requestManager = retriever.getApplicationManager(platformFragment.activity.applicationContext)
                            }
                        }
                    }
                } else {
                    requestManager = retriever.getApplicationManager(context.applicationContext)
                }
            }
            var request = requestManager.OooOO0(url)
            if (placeholder != null) {
                request = request.OooOO0(placeholder)
            }
            if (error != null) {
                request = request.OooO0o(error)
            }
            request.OooOOOo(
                if (crossFade == true) com.bumptech.glide.load.resource.bitmap.OooOOO_2() else o000oOoO_2(),
                true
            ).OooOoO0(this)
        }

        @JvmStatic
        fun trackEvent(eventName: String, puntiaoCnt: Long? = null, opt: TrackEventParam.OptExtra? = null) {
            val extra = opt?.copy(System.currentTimeMillis()) ?: TrackEventParam.OptExtra(System.currentTimeMillis())
            TrackHelper.trackEvent(
                TrackEventParam(
                    CommonUtils.decode(""),
                    CommonUtils.decode(""), eventName, puntiaoCnt, extra
                )
            )
        }

        @JvmStatic
        fun trackEventWithDefaults(eventName: String, puntiaoCnt: Long? = null, opt: TrackEventParam.OptExtra? = null) {
            val extra = opt?.copy(System.currentTimeMillis()) ?: TrackEventParam.OptExtra(System.currentTimeMillis())
            TrackHelper.trackEvent(
                TrackEventParam(
                    CommonUtils.decode(""),
                    CommonUtils.decode(""), eventName, puntiaoCnt, extra
                )
            )
        }
    }
}
