package com.spring.work2.net

import cn.solroto.api.ApiManager
import com.spring.work2.ui.login.LoginRepo
import app.settings.ActivityConfig

/**
 * Service is created once, on the first getWorkApi call.
 */
val workApiLazy = lazy {
    ApiManager.create(ActivityConfig.tag, WorkApiService::class.java)
}

fun getWorkApi() = workApiLazy.value

/**
 * Null when login fails or anything throws; otherwise the response data.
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
    } catch (e: Throwable) {
        null
    }
}
