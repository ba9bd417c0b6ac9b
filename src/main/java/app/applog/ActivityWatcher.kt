/*
 * Tracks the most recently resumed activity and passes it to an optional callback whenever that
 * activity's window reports a focus, scroll, draw, layout or window-focus change.
 * onActivityResumed stores a weak reference to the activity and attaches the five listener objects
 * to its decor view's ViewTreeObserver. onActivityPaused detaches those same objects from the
 * paused activity's observer. Every listener goes through notifyActivityChanged, which calls
 * activityListener only when both the activity and the callback are still present. Its hooks run
 * only after the watcher is registered as activity lifecycle callbacks.
 */
package app.applog

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

class ActivityWatcher(val application: Application) : Application.ActivityLifecycleCallbacks {
    var activityListener: ((Activity) -> Unit)? = null
    /**
     * Held weakly so the watcher does not keep an activity alive. It is not cleared on pause, so
     * it keeps pointing at the last resumed activity until another one resumes.
     */
    var currentActivity: WeakReference<Activity> = WeakReference(null)
    /**
     * The same listener instances are added on resume and removed on pause. Removal matches by
     * identity, so replacing one of these fields between those calls leaves the old instance
     * attached.
     */
    var globalFocusListener: ViewTreeObserver.OnGlobalFocusChangeListener =
        ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus: View?, newFocus: View? ->
            notifyActivityChanged(
                this@ActivityWatcher
            )
        }
    var scrollListener: ViewTreeObserver.OnScrollChangedListener =
        ViewTreeObserver.OnScrollChangedListener { notifyActivityChanged(this@ActivityWatcher) }
    var drawListener: ViewTreeObserver.OnDrawListener =
        ViewTreeObserver.OnDrawListener { notifyActivityChanged(this@ActivityWatcher) }
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { notifyActivityChanged(this@ActivityWatcher) }
    var windowFocusListener: ViewTreeObserver.OnWindowFocusChangeListener =
        ViewTreeObserver.OnWindowFocusChangeListener { hasFocus: Boolean -> notifyActivityChanged(this@ActivityWatcher) }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Replaces the previous reference, so when two activities resume in turn, the later one
        // wins.
        currentActivity = WeakReference(activity)
        val viewTreeObserver: ViewTreeObserver =
            activity.window.decorView.viewTreeObserver
        viewTreeObserver.addOnGlobalFocusChangeListener(globalFocusListener)
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
        viewTreeObserver.addOnDrawListener(drawListener)
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
    }

    override fun onActivityPaused(activity: Activity) {
        // Reads the observer from the paused activity itself rather than from currentActivity, so
        // the listeners leave the same tree they were added to.
        val viewTreeObserver: ViewTreeObserver =
            activity.window.decorView.viewTreeObserver
        viewTreeObserver.removeOnGlobalFocusChangeListener(globalFocusListener)
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        viewTreeObserver.removeOnDrawListener(drawListener)
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusListener)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    companion object {
        /**
         * Lives in the companion so the listener lambdas can route through it. It drops the event
         * when the activity has been collected or no callback is set.
         */
        fun notifyActivityChanged(watcher: ActivityWatcher) {
            val activity: Activity? = watcher.currentActivity.get()
            if (activity == null) return

            val listener = watcher.activityListener
            if (listener != null) listener.invoke(activity)
        }
    }
}
