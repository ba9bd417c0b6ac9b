/*
 * Tracks whether a fragment is visible to the user and tells its listener, and optionally its
 * child fragments, when that changes.
 */
package fragment.visibility

import androidx.fragment.app.Fragment

class FragmentVisibilityHelper(
    val fragment: Fragment,
    val callback: UserVisibilityListener
) {
    var initialized = true
    var userVisible = false

    fun setUserVisibility(userVisible: Boolean, propagate: Boolean) {
        // Repeating the current value does nothing, so listeners hear only real changes; children
        // are reached only while the fragment is added, and only those implementing
        // UserVisibilityListener.
        if (this.userVisible != userVisible) {
            this.userVisible = userVisible
            this.callback.onUserVisibilityChanged(userVisible)
            if (propagate && fragment.isAdded) {
                val fragments = fragment.childFragmentManager.fragments
                for (lifecycleOwner in fragments) {
                    val listener = lifecycleOwner as? UserVisibilityListener
                    listener?.onParentUserVisibilityChanged(this.userVisible)
                }
            }
        }
    }
}
