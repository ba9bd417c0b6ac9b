package com.spring.work2.net

import android.content.Context
import android.content.pm.PackageManager
import app.settings.ServerSetting
import cn.solroto.api.ApiManager
import com.spring.work2.utils.WorkCache
import com.spring.work2.ui.login.LoginRepo
import app.settings.ActivityConfig

/**
 * Service is created once, on the first getWorkApi call.
 */
val workApiLazy = lazy {
    ApiManager.create(ActivityConfig.workBaseUrl, WorkApiService::class.java)
}

fun getWorkApi() = workApiLazy.value

/**
 * The app's start for its server (the Application calls it after MMKV.initialize): the base URLs from
 * [ServerSetting], the channel (`ApiManager.channel`) from the manifest, and the session token kept
 * from an earlier run back on the requests.
 */
fun startWorkApi(context: Context) {
    ApiManager.context = context.applicationContext
    ApiManager.channel = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString("UMENG_CHANNEL").orEmpty()
    ApiManager.trackBaseUrl = ServerSetting.baseUrl
    ActivityConfig.workBaseUrl = ServerSetting.baseUrl
    ActivityConfig.gameUrl = ServerSetting.baseUrl + "game.html"
    if (WorkCache.accessToken.isNotEmpty()) ApiManager.putHeader("Authorization", "Bearer ${WorkCache.accessToken}")
}

/**
 * Null when login fails or anything but a cancellation throws; otherwise the response data.
 */
suspend fun <T> launcherApiEnsureLogin(block: suspend () -> Res<T>): T? {
    return try {
        if (!LoginRepo.ensureLogin()) return null

        var res = block()
        // On a 401 response, register the device again and retry the call once
        if (res.code?.toString()?.contains("401") == true) {
            val user = LoginRepo.registerDevice()
            // Re-registration failed, so the first response's data is returned.
            if (user == null) {
                res.data
            } else {
                res = block()
                res.data
            }
        } else {
            res.data
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }
}
