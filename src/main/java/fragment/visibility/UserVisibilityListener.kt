package fragment.visibility

/** Told when a fragment becomes visible to the user or hidden, and when its parent does. */
interface UserVisibilityListener {
    fun onUserVisibilityChanged(visible: Boolean)

    fun onParentUserVisibilityChanged(visible: Boolean)
}
