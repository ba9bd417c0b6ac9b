/*
 * Tracks which activities exist and whether the app is in the foreground, using Application
 * activity callbacks. activityStack holds each activity once, in order of its latest creation or
 * resume, with the newest last. A started counter rises on start and falls on stop, and when it
 * drops to zero or below, the app is marked as in the background and listeners are told. Stops
 * caused by configuration changes are counted separately, so recreating an activity does not flip
 * the foreground state.
 */
package cn.solroto.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    private var startedActivityCount = 0
    private var configChangeCount = 0
    val activityStack = LinkedList<Activity>()
    val listeners = mutableListOf<ActivityLifecycleCallback>()

    /**
     * Starts as true, so the first resume reports a move to the foreground.
     */
    var inBackground = true
        private set

    private fun dispatchForeground(foreground: Boolean) {
        listeners.forEach {
            it.onForegroundChanged(foreground)
        }
    }

    private fun pushActivity(activity: Activity) {
        // An activity that is already tracked is moved to the end instead of being added twice.
        if (activityStack.contains(activity)) {
            if (activityStack.last != activity) {
                activityStack.remove(activity)
                activityStack.addLast(activity)
            }
        } else {
            activityStack.addLast(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        pushActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * The foreground change is announced on resume rather than on start. It reaches listeners
     * before the per-activity resume callback does.
     */
    override fun onActivityResumed(activity: Activity) {
        pushActivity(activity)
        if (inBackground) {
            inBackground = false
            dispatchForeground(true)
        }
        listeners.forEach {
            it.onActivityResumed(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (inBackground) {
            //从后台返回
        } else {
            pushActivity(activity)
        }
        // A negative count means the last stop came from a configuration change, and the next
        // start cancels it out. For example, on rotation the stop sets configChangeCount to -1 and
        // the start returns it to 0, while startedActivityCount stays unchanged.
        if (configChangeCount < 0) {
            ++configChangeCount
        } else {
            startedActivityCount++
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity.isChangingConfigurations) {
            --configChangeCount
        } else {
            --startedActivityCount
            if (startedActivityCount <= 0) {
                inBackground = true
                dispatchForeground(false)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

}
