package app.event

import android.app.ActivityManager
import android.content.Context
import ads.util.AppContext

/**
 * Leaves the app: finishes every task it has open.
 */
object AppExitManager {
    fun exitApp() {
        val am = AppContext.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.appTasks.forEach { it.finishAndRemoveTask() }
    }
}
