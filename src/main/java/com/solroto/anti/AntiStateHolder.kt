package com.solroto.anti

import android.app.Application
import android.content.Context
import app.ad.util.AdUtils
import holder.AppContextHolder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import net.security.device.api.SecurityDevice
import net.security.device.api.SecurityInitListener

/** State of the device-risk SDK: initialised once, again after a reset or when the app changes state. */
object AntiStateHolder {
    @JvmField
    var initialized = false

    @JvmField
    var resultReceived = false

    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmField
    var contextHolder: AppContextHolder? = null

    private var listener: SecurityInitListener? = null

    @JvmStatic
    @Synchronized
    fun init(context: Context, listener: SecurityInitListener) {
        if (initialized) return
        initialized = true
        this.listener = listener
        contextHolder = AppContextHolder(context.applicationContext)
        SecurityDevice.getInstance().init(context, AdUtils.decodeBase64Utf8(""), listener)
    }

    /** Called on foreground and background: initialises the SDK again after a reset. */
    @JvmStatic
    fun checkState(application: Application) {
        val last = listener
        if (!initialized && last != null) init(application, last)
    }
}
