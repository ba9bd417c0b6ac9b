/*
 * Base class for load-more footer views. Subclasses supply the four state views held by a view
 * holder, and updateLoadMoreView shows one of them for each status. The companion holds reflection
 * helpers that read or write a named field, searching up the superclass chain, and they log
 * failures instead of throwing.
 */
package app.loadmore.util

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.Field

abstract class LoadMoreViewHelper {

    abstract fun getLoadingView(holder: BaseViewHolder): View

    abstract fun getLoadCompleteView(holder: BaseViewHolder): View

    abstract fun getLoadEndView(holder: BaseViewHolder): View

    abstract fun getLoadFailView(holder: BaseViewHolder): View

    abstract fun onCreateLoadingView(parent: ViewGroup): View

    /**
     * Hidden views use GONE rather than INVISIBLE, so they take no space in the footer. Subclasses
     * may override this to change that.
     */
    open fun setViewVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Every branch sets all four views, so the result never depends on the previous status. For
     * example, Fail after Loading hides the loading view and shows only the fail view. All four
     * getters run on each update, so each must return a view for any status.
     */
    open fun updateLoadMoreView(holder: BaseViewHolder, status: LoadMoreStatus) {
        when (status) {
            LoadMoreStatus.Complete -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadCompleteView(holder), true)
                setViewVisible(getLoadFailView(holder), false)
                setViewVisible(getLoadEndView(holder), false)
            }

            LoadMoreStatus.Loading -> {
                setViewVisible(getLoadingView(holder), true)
                setViewVisible(getLoadCompleteView(holder), false)
                setViewVisible(getLoadFailView(holder), false)
                setViewVisible(getLoadEndView(holder), false)
            }

            LoadMoreStatus.Fail -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadCompleteView(holder), false)
                setViewVisible(getLoadFailView(holder), true)
                setViewVisible(getLoadEndView(holder), false)
            }

            LoadMoreStatus.End -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadCompleteView(holder), false)
                setViewVisible(getLoadFailView(holder), false)
                setViewVisible(getLoadEndView(holder), true)
            }
        }
    }

    companion object {

        /** Looks up a declared field in the class or, failing that, in its superclasses. */
        @JvmStatic
        fun findField(c: Class<*>, name: String): Field? {
            try {
                return c.getDeclaredField(name)
            } catch (e: NoSuchFieldException) {
                // The recursion ends at a class with no superclass, such as Object or an
                // interface, and returns null. A name declared in both a class and its parent
                // resolves to the subclass's field.
                val parent = c.superclass ?: return null
                return findField(parent, name)
            }
        }

        /**
         * Returns null when o is null, when the field is missing, or when access throws. A null
         * result therefore does not distinguish a missing field from a field that holds null.
         */
        @JvmStatic
        fun getFieldValue(o: Any?, name: String): Any? {
            if (o != null) {
                try {
                    val field = findField(o.javaClass, name)
                    if (field != null) {
                        // Needed for private or protected fields: getDeclaredField returns them,
                        // but reading them fails without this.
                        field.isAccessible = true
                        return field[o]
                    }
                } catch (t: Throwable) {
                    Log.w("booster", "get field $name of $o error", t)
                }
            }
            return null
        }

        /**
         * Returns false for a null object or an unknown field. Any failure during the write, such
         * as a value of the wrong type, is logged and also returns false.
         */
        @JvmStatic
        fun setFieldValue(o: Any?, name: String, value: Any?): Boolean {
            if (o != null) {
                try {
                    val field: Field = findField(o.javaClass, name) ?: return false
                    field.isAccessible = true
                    field[o] = value
                    return true
                } catch (t: Throwable) {
                    Log.w("booster", "set field $name of $o error", t)
                }
            }
            return false
        }
    }
}
