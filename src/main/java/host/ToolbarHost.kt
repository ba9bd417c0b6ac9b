package host

import android.app.Activity
import android.view.View
import toolbar.ToolbarAttachStyle

/** A screen that puts a toolbar of its own above its content. */
interface ToolbarHost {
    fun createToolbar(): View?

    fun toolbarTopMargin(): Int

    fun attachStyle(): ToolbarAttachStyle

    fun attachToolbar(activity: Activity)
}
