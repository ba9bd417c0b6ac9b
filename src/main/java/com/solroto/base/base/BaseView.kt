/*
 * Extensions let any FragmentHost reach an activity and a fragment manager, whether it is an
 * activity or a fragment. startActivityWithResult adds a GhostFragment with a new shared request
 * code and removes it once the callback has run.
 */
package com.solroto.base.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ad.util.AdUtils

/**
 * A fragment that is not attached makes requireActivity throw, so null comes only from hosts that
 * are neither an activity nor a fragment.
 */
val FragmentHost.activity: FragmentActivity?
    get() = when (this) {
        is FragmentActivity -> this
        is Fragment -> requireActivity()
        else -> null
    }

/**
 * A fragment host gives its child manager, so fragments added through it nest under it. Other
 * hosts throw.
 */
val FragmentHost.fragmentManager: FragmentManager
    get() = when (this) {
        is FragmentActivity -> supportFragmentManager
        is Fragment -> childFragmentManager
        else -> throw IllegalStateException(AdUtils.decodeBase64Utf8(""))
    }

fun FragmentHost.getFragmentManagerOf(): FragmentManager = fragmentManager

@JvmName("fragmentManagerOf")
fun getFragmentManagerOf(host: FragmentHost): FragmentManager = host.fragmentManager

fun com.solroto.base.base.FragmentHost.startActivityWithResult(
        intent: android.content.Intent?,
        block: ((android.content.Intent?) -> Unit)?
) {
    AdUtils.decodeBase64Utf8("")
    val activity = this.activity
    if (activity != null) {
        val messenger = com.wuyr.activitymessenger.GhostFragment()
        // The shared request code restarts at 1 before it would overflow.
        val nextCode = com.wuyr.activitymessenger.ActivityMessenger.sRequestCode + 1
        // For example, when sRequestCode is Int.MAX_VALUE - 1, nextCode equals Int.MAX_VALUE and 1
        // is used instead.
        val requestCode = if (nextCode < Int.MAX_VALUE) nextCode else 1
        com.wuyr.activitymessenger.ActivityMessenger.sRequestCode = requestCode
        // The ghost fragment is on the activity's manager even when the host is a fragment.
        // Committing with state loss allowed avoids a throw after the state has been saved.
        messenger.init(requestCode, intent) {
            block?.invoke(it)
            activity.supportFragmentManager.beginTransaction().remove(messenger).commitAllowingStateLoss()
        }
        activity.supportFragmentManager.beginTransaction().add(
                messenger, com.wuyr.activitymessenger.GhostFragment::class.java.simpleName
        ).commitAllowingStateLoss()
    }
}
