/*
 * Opens a PermissionRequestDialogFragment for one permission. Its texts and icon go in as
 * arguments, and the user's choice is reported through the callback.
 */
package com.app.common

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

internal object PermissionDialogHelper {
    fun call(
        activity: FragmentActivity,
        permission: String,
        title: String,
        desc: String,
        icon: Int,
        callback: (isAgree: Boolean) -> Unit
    ) {
        val dialog = PermissionRequestDialogFragment().apply {
            arguments = bundleOf(
                "key_permission" to permission,
                "key_title" to title,
                "key_desc" to desc,
                "key_icon" to icon
            )
            // Keeps the callback on the fragment instance, not in the arguments bundle.
            this.mCallback = callback
        }
        dialog.show(activity.supportFragmentManager)
    }
}
