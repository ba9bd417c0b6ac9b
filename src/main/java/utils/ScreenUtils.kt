package utils

import android.content.Context
import android.content.res.Resources

object ScreenUtils {
    /** The height of the system status bar, 0 where the system has none. */
    @JvmStatic
    fun statusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** [value] dp in pixels. */
    @JvmStatic
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
