package app.applog

import com.bytedance.bdtracker.OooO_2
import com.bytedance.bdtracker.s2
import org.json.JSONException

/**
 * Schedules a repeating job: execute runs doWork only after the due time from getNextTime has
 * passed, and returns the next due time in epoch milliseconds.
 */
abstract class TrackerTask {

    /**
     * Volatile so that a reset requested from another thread is seen. The next getNextTime clears
     * lastRunTime and returns 0, which makes the task due at once.
     */
    @Volatile
    var resetPending: Boolean = false
    /**
     * Counts failed runs in a row, chooses the backoff interval, and goes back to zero after a
     * successful doWork.
     */
    var failureCount: Int = 0
    @JvmField
    val appLog: AppLogInstance
    var lastRunTime: Long = 0
    var paused: Boolean = false
    val host: OooO_2

    constructor(host: OooO_2) {
        this.host = host
        appLog = host.OooO0oo
    }

    constructor(host: OooO_2, lastRunTime: Long) : this(host) {
        this.lastRunTime = lastRunTime
    }

    fun execute(): Long {
        var nextExecuteTime = getNextTime()
        // The task is not due yet, so the stored time is returned without running it.
        if (nextExecuteTime > System.currentTimeMillis()) {
            return nextExecuteTime
        } else {
            val ret: Boolean
            try {
                ret = doWork()
            } catch (ex: Throwable) {
                // A thrown error counts as a failure, the same as a false result. The finally
                // block still records the run time and the failure if logging throws.
                try {
                    AppLogger.error("U SHALL NOT PASS!", ex)
                } finally {
                    lastRunTime = System.currentTimeMillis()
                    failureCount++
                    AppLogger.debug("The worker:" + getWorkerName() + " worked " + "failed")
                }
                return getNextTime()
            }
            lastRunTime = System.currentTimeMillis()
            failureCount = if (ret) {
                0
            } else {
                failureCount + 1
            }

            AppLogger.debug("The worker:" + getWorkerName() + " worked " + if (ret) "success" else "failed")
            nextExecuteTime = getNextTime()
        }
        return nextExecuteTime
    }

    /**
     * When canRun is false, the s2 check is skipped and the time comes straight from lastRunTime
     * plus the chosen wait.
     */
    fun getNextTime(): Long {
        if (canRun()) {
            val ctx = host.OooO0oo.application
            s2.OooO0O0(ctx)
            s2.OooO00o(ctx)
            if (!s2.OooO0O0.a()) {
                AppLogger.debug("checkWorkTime, 0")
                // outside working time: check again after a fixed delay
                return (System.currentTimeMillis() + 5000L)
            }
        }
        val waitTime: Long
        if (resetPending) {
            lastRunTime = 0L
            resetPending = false
            waitTime = 0L
        } else if (failureCount > 0) {
            // Example: failureCount 3 with four backoff intervals picks index 2. With two
            // intervals, 2 % 2 = 0, so the intervals wrap. The array must be non-empty.
            val index = failureCount - 1
            val backoffIntervals = getBackoffIntervals()
            waitTime = backoffIntervals[index % backoffIntervals.size]
        } else {
            waitTime = getDefaultInterval()
        }
        return (lastRunTime + waitTime)
    }

    @Throws(JSONException::class)
    abstract fun doWork(): Boolean
    abstract fun getDefaultInterval(): Long
    abstract fun canRun(): Boolean
    abstract fun getBackoffIntervals(): LongArray
    abstract fun getWorkerName(): String
}
