package com.solroto.base.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import strings.StringDecoder

val FragmentHost.activity: FragmentActivity?
    get() = when (this) {
        is FragmentActivity -> this
        is Fragment -> requireActivity()
        else -> null
    }

val FragmentHost.fragmentManager: FragmentManager
    get() = when (this) {
        is FragmentActivity -> supportFragmentManager
        is Fragment -> childFragmentManager
        else -> throw IllegalStateException(StringDecoder.decode(""))
    }

fun com.solroto.base.base.FragmentHost.startActivityWithResult(
        intent: android.content.Intent?,
        block: ((android.content.Intent?) -> Unit)?
) {
    StringDecoder.decode("")
    val activity = this.activity
    if (activity != null) {
        val messenger = com.wuyr.activitymessenger.OooO0OO_2()
        // The shared request code restarts at 1 before it would overflow.
        val nextCode = com.wuyr.activitymessenger.ActivityMessenger.OooO00o + 1
        val requestCode = if (nextCode < Int.MAX_VALUE) nextCode else 1
        com.wuyr.activitymessenger.ActivityMessenger.OooO00o = requestCode
        messenger.OooO00o(requestCode, intent) {
            block?.invoke(it)
            activity.fragmentManager.beginTransaction().remove(messenger).commitAllowingStateLoss()
        }
        activity.fragmentManager.beginTransaction().add(
                messenger, com.wuyr.activitymessenger.OooO0OO_2::class.java.simpleName
        ).commitAllowingStateLoss()
    }
}
