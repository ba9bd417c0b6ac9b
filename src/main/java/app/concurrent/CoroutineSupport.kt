/*
 * Puts small coroutine helpers next to a Gson ObjectConstructor whose construct returns a new
 * empty ConcurrentSkipListMap on each call. The companion creates scopes, formats millisecond
 * durations as minutes and seconds, offers a cancellable delay that uses the context's own Delay
 * or the default one, and creates mutexes; the file-level suppressions allow reaching the
 * library's internal DefaultDelay and MutexImpl. reset and getCount keep no state, and getCount
 * always reports zero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.concurrent

import app.component.Component
import com.google.gson.internal.ObjectConstructor
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.MutexImpl

open class CoroutineSupport : ObjectConstructor<Any>, Component {

    constructor(owner: com.google.gson.internal.ConstructorConstructor)

    constructor()

    override fun construct(): Any {
        // A fresh sorted concurrent map on each call for Gson to fill; without a comparator its
        // keys must be mutually comparable.
        return ConcurrentSkipListMap<Any, Any>()
    }

    override fun reset() {
    }


    override fun getCount(): Int {
        return 0
    }

    companion object {

        fun scope(dispatcher: CoroutineDispatcher): CoroutineScope = CoroutineScope(dispatcher)

        // The whole minutes and the seconds left of a duration in milliseconds, two digits each.
        fun formatMinute(millis: Long): String = (millis / 60000).toString().padStart(2, '0')

        /**
         * 125000 ms gives "02" from formatMinute and "05" from formatSecond, since 125000 % 60000
         * is 5000.
         */
        fun formatSecond(millis: Long): String = (millis % 60000 / 1000).toString().padStart(2, '0')

        val INSTANCE = CoroutineSupport()

        val EMPTY_CONTINUATIONS: Array<Continuation<*>> = emptyArray()

        val DEFAULT = CoroutineSupport()

        private var instance: CoroutineSupport? = null

        @Synchronized
        fun getInstance(): CoroutineSupport? {
            if (instance == null) {
                instance = CoroutineSupport()
            }
            return instance
        }

        suspend fun delay(timeMillis: Long) {
            // If timeMillis is less than or equal to 0, then return immediately
            if (timeMillis <= 0) return // don't delay
            return suspendCancellableCoroutine sc@ { cont: CancellableContinuation<Unit> ->



                if (timeMillis < Long.MAX_VALUE) {
                    // Resumes cont after timeMillis; for Long.MAX_VALUE nothing is scheduled, so
                    // the coroutine stays suspended until cancelled.
                    cont.context.getDelay().scheduleResumeAfterDelay(timeMillis, cont)
                }
            }
        }

        /**
         * Returns the dispatcher's [Delay] if it has one, otherwise the default delay.
         */
        fun CoroutineContext.getDelay(): Delay =
            (get(ContinuationInterceptor) as? Delay) ?: DefaultDelay

        /**
         * Creates a mutex, optionally already locked.
         */
           fun createMutex(locked: Boolean = false): Mutex =
       MutexImpl(locked)
    }
}
