/*
 * Keeps one shared manager, reached through the lazily created getInstance, that tracks a per-day
 * counter in preferences, loads cached records from the "il" and "il_all" tables into EventCache,
 * and registers local broadcast receivers. init must run first: it stores the application context
 * that registerActions later reads, and its delayed background task reads the stored "date-count"
 * value, resets it on a new day and then loads or clears the tables depending on whether the day
 * changed. scheduleRefresh pushes a config to ReceiverRegistry now and again two minutes later,
 * only once per instance. refreshIfDue compares the stored last-update time with the config's
 * session timeout and sends a ReportRequest when it is stale.
 */
package app.cache

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.concurrent.EventCache
import app.concurrent.EventReceiver
import app.concurrent.InitReceiver
import app.config.CacheConfig
import app.config.ConfigCallback
import app.config.CacheConfigManager
import app.config.ConfigRequest
import app.data.CacheRecord
import app.db.DatabaseFactory
import app.db.DatabaseHelper
import app.db.DatabaseOps
import app.executor.TaskExecutor
import app.report.request.BaseRequest
import app.report.request.RequestTask
import app.report.request.ReportRequest
import app.support.CacheHelpers
import app.support.HashUtil
import app.support.PrefsHelper
import app.support.ProxyDetector
import app.support.ReceiverRegistry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.HashSet

class DataCacheManager public constructor() {

    /**
     * Application context stored by init; registerActions does nothing while it is null.
     */
    var context: Context? = null


    /**
     * Receiver registered by registerActions; the previous one is unregistered and replaced on
     * every call.
     */
    var receiver: BroadcastReceiver? = null

    /**
     * Receiver registered by init; an earlier one is unregistered before a new one is added.
     */
    var updateReceiver: BroadcastReceiver? = null

    /**
     * Main-thread handler that registerActions posts to and that carries the delayed refresh of
     * scheduleRefresh.
     */
    val handler = Handler(Looper.getMainLooper())
    
    /**
     * Set by the init task when the stored date differs from today; it chooses clearing over
     * loading "il_all" and is set back to false at the end of the task.
     */
    var dayChanged = false

    /**
     * Entries scanned by containsKey; while null, no key matches.
     */
    var keys: Array<String?>? = null


    /**
     * Becomes true on the first non-null config given to scheduleRefresh; nothing here sets it
     * back.
     */
    var scheduled = false


    /**
     * Count parsed from the stored "date-count" value; -1 until the init task reads it, and 1 on a
     * new day or when the count cannot be parsed.
     */
    var dailyCount = -1

    
    companion object {
        /**
         * Volatile so the double-checked lock in getInstance sees a fully constructed instance
         * written by another thread.
         */
        @Volatile
        private var instance: DataCacheManager? = null


         @JvmStatic
         fun getInstance(): DataCacheManager  {
            // The outer check skips the lock once the instance exists; the inner one stops two
            // threads that both saw null from creating two instances.
            if (instance == null) {
                synchronized(DataCacheManager::class.java) {
                    if (instance == null) {
                        instance = DataCacheManager()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * 初始化组件
     * @param context 上下文
     */
    fun init(context: Context?) {

        if (context == null) {
            return
        }

        try {
            // The application context is kept rather than the caller's, so an Activity passed in
            // is not held by the shared manager.
            this.context = context.applicationContext


            // When ProxyDetector reports a proxy, init stops here: no receiver is registered and
            // the daily task is not scheduled, though the context is already stored.
            if (ProxyDetector.isProxyEnabled(context)) {
                return
            }

            try {
                // Unregistering the receiver from an earlier init call first keeps repeated calls
                // from stacking receivers; failures are ignored.
                if (updateReceiver != null) {
                    LocalBroadcastManager.getInstance(this.context!!)
                        .unregisterReceiver(updateReceiver!!)
                    updateReceiver = null
                }
            } catch (throwable: Throwable) {

            }

            try {
                updateReceiver =  InitReceiver()
                val intentFilter = IntentFilter()
                val packageName = this.context!!.packageName
                // The action name is derived from the package name joined with itself, so only
                // senders computing the same value reach this receiver.
                intentFilter.addAction(CacheHelpers.md5Hex(packageName + packageName))
                LocalBroadcastManager.getInstance(this.context!!).registerReceiver(updateReceiver!!, intentFilter)
            } catch (throwable: Throwable) {

            }


            // Scheduled on TaskExecutor with a 1000 ms delay, so the preference and database work
            // runs off the caller's thread.
            val runnable = Runnable {


                val day = PrefsHelper.getString(this.context, "tramini", "P_IL_O", "")

                dayChanged = false

                var isNewDay = false

                // Today in the same yyyyMMdd form the stored value starts with; a stored value of
                // today's digits followed by "-3" gives dailyCount 3, while any other date is
                // rewritten to today followed by "-1".
                val today = SimpleDateFormat("yyyyMMdd").format(Date())

                // A missing value leaves the counter untouched; an empty one starts a new day
                if (day != null) {
                    if (TextUtils.isEmpty(day)) {
                        isNewDay = true
                    } else {
                        // Only the part before the first dash decides whether the day is new; the
                        // part after it is the count.
                        val parts = day.split("-")
                        if (TextUtils.equals(parts[0], today)) {
                            try {
                                dailyCount = parts[1].toInt()
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                                // An unparsable count falls back to 1 in memory without rewriting
                                // the stored value.
                                dailyCount = 1
                            }
                        } else {
                            isNewDay = true
                            dayChanged = true
                        }
                    }
                }

                if (isNewDay) {
                    // A new day starts at count 1, both in preferences and in memory.
                    PrefsHelper.putString(this.context, "tramini", "P_IL_O", "$today-1")
                    dailyCount = 1
                }


                val eventCache = EventCache.getInstance(context)!!
                // Copy of dayChanged so the table branch below stays fixed even if another init
                // run rewrites the field.
                val changed = dayChanged
                val cacheContext = eventCache.context
                if (cacheContext != null) {
                    // Load the cached records once from the "il" table
                    if (eventCache.records == null) {
                        // Loaded only while records is null; an empty table or a failed query
                        // leaves it null, so the next init run tries again.
                        val dao = DatabaseFactory.getCacheDao(DatabaseHelper.getInstance(cacheContext))
                        var records: HashMap<String, CacheRecord>? = null
                        // Locking the DAO object makes this read wait for other code that locks
                        // the same object.
                        synchronized(dao) {
                            var cursor: Cursor? = null
                            try {
                                cursor = dao.getReadableDatabase()
                                    .query("il", null, null, null, null, null, null)
                                if (cursor != null && cursor.count > 0) {
                                    val loaded = HashMap<String, CacheRecord>()
                                    while (cursor.moveToNext()) {
                                        val record = CacheRecord()
                                        record.id = cursor.getString(cursor.getColumnIndex("id"))
                                        record.value = cursor.getString(cursor.getColumnIndex("value"))
                                        record.time = cursor.getLong(cursor.getColumnIndex("time"))
                                        // Keyed by id, so a later row with the same id replaces an
                                        // earlier one.
                                        loaded[record.id] = record
                                    }
                                    records = loaded
                                }
                            } catch (throwable: Throwable) {
                            }
                            // Closed outside the try so the cursor is released even when reading a
                            // row throws.
                            cursor?.close()
                        }
                        eventCache.records = records
                    }
                    // On the same day load "il_all" once, on a new day clear it
                    if (!changed && eventCache.allRecords == null) {
                        val dao = DatabaseOps.getAllCacheDao(DatabaseHelper.getInstance(cacheContext))
                        var allRecords: HashSet<CacheRecord>? = null
                        synchronized(dao) {
                            var cursor: Cursor? = null
                            try {
                                cursor = dao.getReadableDatabase()
                                    .query("il_all", null, null, null, null, null, null)
                                if (cursor != null && cursor.count > 0) {
                                    val loaded = HashSet<CacheRecord>()
                                    while (cursor.moveToNext()) {
                                        val record = CacheRecord()
                                        record.id = cursor.getString(cursor.getColumnIndex("id"))
                                        record.value = cursor.getString(cursor.getColumnIndex("value"))
                                        record.time = cursor.getLong(cursor.getColumnIndex("time"))
                                        loaded.add(record)
                                    }
                                    allRecords = loaded
                                }
                            } catch (throwable: Throwable) {
                            }
                            cursor?.close()
                        }
                        eventCache.allRecords = allRecords
                    } else if (changed) {
                        val dao = DatabaseOps.getAllCacheDao(DatabaseHelper.getInstance(cacheContext))
                        synchronized(dao) {
                            if (dao.getWritableDatabase() != null) {
                                try {
                                    // A null where clause deletes all rows of "il_all".
                                    dao.getWritableDatabase().delete("il_all", null, null)
                                } catch (throwable: Throwable) {
                                }
                            }
                        }
                    }
                }

                // Cleared again so the flag marks a day change only for the duration of this task.
                dayChanged = false
            }

            // If TaskExecutor.getInstance() returns null, the task is not scheduled and nothing
            // reports it.
            TaskExecutor.getInstance()?.executeDelayed(runnable, 1000L)


        } catch (throwable: Throwable) {

        }

    }

    /**
     * 安排刷新配置
     * @param config 配置
     */

    @Synchronized
    fun scheduleRefresh(config: CacheConfig?) {
        // Together with @Synchronized, this flag lets only the first non-null config take effect;
        // a null config leaves the flag unset, so a later call can still schedule.
        if (scheduled) {
            return
        }
        if (config != null) {
            scheduled = true
            // The config is applied immediately and then once more 120000 ms (two minutes) later
            // on the main handler.
            ReceiverRegistry.getInstance().update(config)
            val refresh = Runnable {
                ReceiverRegistry.getInstance().update(config)
            }
            getInstance()!!.handler.postDelayed(refresh, 120000L)

        }
    }

    /**
     * 是否包含key
     * @param key 关键字
     */

    fun containsKey(key: String?): Boolean {
        // Linear scan; TextUtils.equals counts two nulls as equal, so a null key matches a null
        // entry.
        if (keys == null) {
            return false
        }
        for (k in keys!!) {
            if (TextUtils.equals(k, key)) {
                return true
            }
        }
        return false
    }

    /**
     * 注册操作
     * @param config 配置
     */
    fun registerActions(config: CacheConfig?) {

        // Replaces the EventReceiver with one whose filter holds every action in
        // config.notifications; with a null config or no actions it registers with an empty
        // filter.
        val register = Runnable {
            try {
                // Nothing happens before init has stored a context.
                val context = context ?: return@Runnable

                try {
                    if (receiver != null) {
                        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver!!)
                        receiver = null
                    }
                } catch (throwable: Throwable) {

                }

                receiver = EventReceiver()

                val filter = IntentFilter()
                val actions = config?.notifications


                if (actions != null) {
                    val length = actions.size



                    if (length > 0) {
                        var i = 0

                        // Adds the actions in order, walking the index from 0 to length - 1.
                        while (true) {
                            if (i < length) {
                                filter.addAction(actions[i])
                                ++i
                                continue
                            }
                            break
                        }
                    }
                }

                LocalBroadcastManager.getInstance(context).registerReceiver(receiver!!, filter)
            } catch (e: Throwable) {

            }
        }

        // Runs at once when already on the main thread and is posted to the main handler
        // otherwise, so receiver is only changed on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            register.run()
        } else {
            handler.post(register)
        }
    }

    fun refreshIfDue(ctx: Context) {
        // Scheduled on TaskExecutor with no delay, so the preference read and the request are
        // started off the caller's thread.
        val runnable = Runnable {
            val configManager = CacheConfigManager.getInstance(ctx)
            var lastUpdateTime = 0L
            if (configManager?.getContext() != null) {
                try {

                    // Last update time in milliseconds from the "tramini" preferences; it stays 0
                    // if absent or unreadable.
                    lastUpdateTime = PrefsHelper.getPreferences(configManager?.getContext(),"tramini").getLong("P_UD_TE", 0L)

                } catch (e: Error) {
                } catch (e: Exception) {
                }
            }
            var upToDate = false
            val config = configManager?.getConfig()
            // Up to date only while lastUpdateTime + sessionTimeout is after now; an update at
            // 1000 with a timeout of 500 stays current until now reaches 1500. A null config
            // counts as stale.
            if (config != null && lastUpdateTime + config.sessionTimeout > System.currentTimeMillis()) {
                upToDate = true
            }
            if (!upToDate) {
                val configCallback = object : ConfigCallback() {}
                val configRequest = ConfigRequest(configManager, configCallback)
                // No request is sent when the config manager is already initialised or no app key
                // is set.
                if (configManager.initialized || TextUtils.isEmpty(HashUtil.appKey)) {
                    return@Runnable
                }
                val request: BaseRequest = ReportRequest(ctx, HashUtil.appKey, null, null)
                request.config = configRequest
                // The ReportRequest carries the ConfigRequest as its config and runs on the
                // executor; the second RequestTask argument is 0.
                TaskExecutor.getInstance()?.getExecutor()?.execute(RequestTask(request, 0))
            }
        }

        TaskExecutor.getInstance()?.executeDelayed(runnable, 0L)
    }

}
