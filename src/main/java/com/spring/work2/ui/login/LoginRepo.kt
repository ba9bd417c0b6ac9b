/*
 * Keeps the device's login session in a shared cache. A device registration call gets an access
 * token, which is stored in WorkCache and put into the global Authorization header so later API
 * calls carry it. ensureLogin runs registration behind a mutex, so concurrent callers trigger at
 * most one registration. bindWechat relies on ensureLogin before it swaps an auth code for new
 * credentials, then reloads the user profile into the cache and live data. registerDevice and
 * bindWechat rewrite the header from the cache before they return normally.
 */
package com.spring.work2.ui.login

import cn.solroto.api.ApiManager
import cn.solroto.api.TrackHelper
import cn.solroto.api.model.TrackEventParam

import com.spring.work2.net.BindWechatParam
import com.spring.work2.net.RegisterDeviceBean
import com.spring.work2.net.launcherApiEnsureLogin
import com.spring.work2.net.getWorkApi
import com.spring.work2.utils.GlobalLiveData
import com.spring.work2.utils.WorkCache

import android.widget.Toast

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import app.ad.util.AdUtils.Companion.decodeBase64Utf8 as trackText

object LoginRepo {
    private val mutex = Mutex()
    private fun isLoggedIn() = WorkCache.accessToken.isNotEmpty()

    /**
     * The fast path skips the lock. The token is checked again inside the lock because another
     * caller may have registered while this one waited. Returns false when registration failed and
     * the token is still empty.
     */
    suspend fun ensureLogin() = if (isLoggedIn()) true else {
        mutex.withLock {
            if (!isLoggedIn()) registerDevice()
            isLoggedIn()
        }
    }

    suspend fun refreshUserInfo() {
        // Profile type 2 is requested for a new user and 1 otherwise. Each field is cached and
        // published only when the response has it, so a missing field keeps its old value.
        val type = if (WorkCache.isNewUser) 2 else 1
        val user = launcherApiEnsureLogin { getWorkApi().getUserInfo(type) }
        user?.nickName?.let { WorkCache.nickName = it; GlobalLiveData.nickNameLive.postValue(it); GlobalLiveData.nickNameLive.postValue(it); }
        user?.avatar?.let { WorkCache.avatar = it; GlobalLiveData.avatarLive.postValue(it); GlobalLiveData.avatarLive.postValue(it); }
        user?.status?.let { WorkCache.status = it; }
        user?.userId?.let { WorkCache.userId = it; GlobalLiveData.userIdLive.postValue(it); }
    }

    suspend fun registerDevice(): RegisterDeviceBean? {
        // Any thrown failure becomes null, so there is no data and the cached token stays as it
        // was.
        val resp = try {
            getWorkApi().registerDevice()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        resp?.data?.let { registerDevice ->
            WorkCache.accessToken = registerDevice.accessToken ?: ""
            WorkCache.hashId = registerDevice.hashId ?: ""
            WorkCache.isNew = registerDevice.isNew ?: 1
            WorkCache.userId = registerDevice.userId ?: 0
            //是否新用户
            if (registerDevice.isNew == 1) {
                WorkCache.wxBound = true
                WorkCache.loginTime = System.currentTimeMillis()
            }
        }
        // Runs even when registration failed, and then re-sends whatever token is cached.
        ApiManager.putHeader("Authorization", "Bearer ${WorkCache.accessToken}")
        return resp?.data
    }

    suspend fun bindWechat(authCode: String): Boolean {
        var bound = false
        if (!ensureLogin()) {
            ApiManager.putHeader("Authorization", "Bearer ${WorkCache.accessToken}")
            return false
        }
        getWorkApi().bindWechat(BindWechatParam(code = authCode)).apply {
            when (code) {
                // For this code, only a track event is sent, no credentials change and false is
                // returned.
                4030003 -> {
                    trackText("")
                    TrackHelper.trackEvent(
                        TrackEventParam(
                            trackText(""),
                            trackText(""),
                            "user_bind_wx_phone_exist",
                            null,
                            TrackEventParam.OptExtra(System.currentTimeMillis())
                        )
                    )
                }

                else -> {
                    data?.let {
                        it.accessToken?.let { WorkCache.accessToken = it }
                        it.hashId?.let { WorkCache.hashId = it }
                    //是否新用户
                        it.isNew?.let { WorkCache.isNew = it }
                        it.userId?.let { WorkCache.userId = it }
                        // Only a returned token counts as a bind. Other fields alone update the
                        // cache but leave the result false.
                        if (it.accessToken != null) {
                            WorkCache.wechatLoggedIn = true
                            bound = true
                            refreshUserInfo()
                        }
                    }
                }
            }
        }
        ApiManager.putHeader("Authorization", "Bearer ${WorkCache.accessToken}")
        return bound
    }

    suspend fun delete(): Boolean {
        // Always returns true. On the way it waits one second, sets status to 2 and shows a toast.
        return true.apply {
            delay(1000L)
            WorkCache.status = 2
            Toast.makeText(ApiManager.context, "注销成功，我们将在14个工作日内为您处理。", Toast.LENGTH_SHORT).show()
        }
    }
}
