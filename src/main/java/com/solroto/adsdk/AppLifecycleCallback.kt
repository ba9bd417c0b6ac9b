/*
 * Listens to ActivityTracker foreground changes and runs AntiStateHolder.checkState with the
 * application on both foreground and background transitions. The first-created callback does
 * nothing.
 */
package com.solroto.adsdk

import android.app.Activity
import android.app.Application
import app.lifecycle.ActivityTracker
import com.solroto.anti.AntiStateHolder

internal class AppLifecycleCallback(private val application: Application) : ActivityTracker.ForegroundListener {

    override fun onFirstCreated(activity: Activity) {
    }

    override fun onForeground(activity: Activity) {
        AntiStateHolder.checkState(application)
    }

    override fun onBackground() {
        AntiStateHolder.checkState(application)
    }

}
