/*
 * Places a toolbar view in an activity's content frame. DEFAULT rebuilds the frame as a vertical
 * LinearLayout with the toolbar above the old content, and NONE adds the toolbar straight to the
 * frame so it overlaps the content. Both do nothing for a null toolbar and apply topMargin to the
 * toolbar.
 */
package toolbar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

/** How a screen's toolbar joins its content: DEFAULT puts it above the content, NONE lays it over the content. */
enum class ToolbarAttachStyle {
    DEFAULT {
        override fun attach(activity: Activity, toolbar: View?, topMargin: Int) {
            if (toolbar == null) return
            val root = activity.findViewById<ViewGroup>(android.R.id.content)
            // Only the first child is moved, so setContentView must already have run; any other
            // children of the frame are dropped by removeAllViews.
            val content = root.getChildAt(0)
            // The content must leave its old parent before the new LinearLayout can take it, or
            // addView throws.
            root.removeAllViews()
            val parent = LinearLayout(activity)
            parent.orientation = LinearLayout.VERTICAL
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // For example, a status-bar height here pushes the toolbar, and the content under it,
            // down by that many pixels.
            params.topMargin = topMargin
            parent.addView(toolbar, params)
            parent.addView(content)
            root.addView(parent)
        }
    },
    NONE {
        override fun attach(activity: Activity, toolbar: View?, topMargin: Int) {
            if (toolbar == null) return
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            params.topMargin = topMargin
            // Added last, so it draws above the content, which keeps its full size under the
            // toolbar.
            activity.findViewById<ViewGroup>(android.R.id.content).addView(toolbar, params)
        }
    };

    abstract fun attach(activity: Activity, toolbar: View?, topMargin: Int)
}
