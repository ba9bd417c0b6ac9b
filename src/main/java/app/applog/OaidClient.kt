package app.applog

import android.content.Context
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Looks the OAID up once, on its own thread, through the vendor id services (Heytap, else Vivo).
 * The lookup holds lock while it runs; apiMap holds its result ({"id": oaid}) once there is one.
 */
class OaidClient(val context: Context) {
    private val provider: IdProvider = HeytapIdProvider(VivoIdProvider())
    private val started = AtomicBoolean()
    val lock: Lock = ReentrantLock()
    var callback: OaidCallback? = null

    val isSupported: Boolean
        get() = provider.isSupported(context)

    fun prepare() {
        if (!started.compareAndSet(false, true)) return
        val locked = CountDownLatch(1)
        Thread({
            lock.lock()
            locked.countDown()
            try {
                val id = provider.getIds(context)?.id
                if (!id.isNullOrEmpty()) {
                    apiMap = mapOf("id" to id)
                    callback?.reportOaid(apiMap)
                }
            } catch (t: Throwable) {
                AppLogger.errorOf(t)
            } finally {
                lock.unlock()
            }
        }, "oaid").start()
        locked.await()
    }

    companion object {
        @JvmStatic
        @Volatile
        var apiMap: Map<String, String>? = null
    }
}

/** The process's one OaidClient. */
object OaidHolder {
    val singleton: LazyValue = object : LazyValue(0) {
        override fun create(vararg args: Any?): Any = OaidClient((args[0] as Context).applicationContext)
    }
}
