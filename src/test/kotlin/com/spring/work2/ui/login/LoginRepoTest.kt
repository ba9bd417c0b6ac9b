/*
 * Runs LoginRepo against AppServer, with each test on a fresh server and app state. The tests
 * cover first registration and reuse of the token after the headers are wiped, user info copied
 * into WorkCache and GlobalLiveData, WeChat binding with a taken code and a free code, and
 * registering again when the server no longer knows the token.
 */
package com.spring.work2.ui.login

import android.os.Looper
import cn.solroto.api.HeaderInterceptor
import com.spring.work2.net.getWorkApi
import com.spring.work2.net.launcherApiEnsureLogin
import com.spring.work2.net.startAppWithServer
import com.spring.work2.net.startWorkApi
import com.spring.work2.utils.GlobalLiveData
import com.spring.work2.utils.WorkCache
import com.who.prcb.lucky.server.AppServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginRepoTest {

    @Before
    fun startApp() = startAppWithServer()

    // LiveData posts left on the main looper would be dropped and hold back later posts of the app-wide LiveData
    @After
    fun runPosts() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun firstStartRegistersAndKeepsTheTokenAfterARestart() = runBlocking {
        // A fresh server has no devices, so ensureLogin registers one, and its token and user id
        // are kept in WorkCache.
        assertTrue(LoginRepo.ensureLogin())
        val device = AppServer.devices.values.single()
        assertEquals(device.token, WorkCache.accessToken)
        assertEquals(device.userId, WorkCache.userId)

        HeaderInterceptor.headers.clear() // a new process: only what WorkCache kept is left
        startWorkApi(RuntimeEnvironment.getApplication())
        // The call succeeds with only the cached token, which is sent as a Bearer authorization
        // header.
        assertEquals(device.balance, launcherApiEnsureLogin { getWorkApi().homePage() }?.balance)
        assertEquals("Bearer ${device.token}", AppServer.received.last().headers["authorization"])
        // There is still only one device, so the restart reused the token instead of registering
        // again.
        assertEquals(1, AppServer.devices.size)
    }

    @Test
    fun userInfoRefreshGoesToCacheAndLiveData() {
        runBlocking { LoginRepo.ensureLogin() }
        AppServer.devices.values.single().nickName = "钓鱼达人"
        runBlocking { LoginRepo.refreshUserInfo() }
        // Runs the LiveData posts queued on the main looper before their values are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("钓鱼达人", WorkCache.nickName)
        assertEquals("钓鱼达人", GlobalLiveData.nickNameLive.value)
        assertEquals(WorkCache.userId, GlobalLiveData.userIdLive.value)
    }

    @Test
    fun bindWechatFromACodeAndTheAlreadyBoundCode() = runBlocking {
        // Another device already holds the code "taken", so binding with it fails and leaves the
        // app logged out.
        AppServer.devices["other"] = AppServer.Device(1, "other").apply { wechatCode = "taken" }
        assertFalse(LoginRepo.bindWechat("taken"))
        assertFalse(WorkCache.isLogin())

        assertTrue(LoginRepo.bindWechat("wx-code-1234"))
        assertTrue(WorkCache.isLogin())
        // The server's nickname for this code, ending in 1234, lands in WorkCache.
        assertEquals("微信用户1234", WorkCache.nickName)
    }

    @Test
    fun anUnknownTokenRegistersAgainAndRetries() = runBlocking {
        LoginRepo.ensureLogin()
        val first = WorkCache.accessToken
        AppServer.devices.clear() // the server no longer knows the token: 401
        // A fresh device's balance of 0.0 shows that the call was retried after a new
        // registration.
        assertEquals(0.0, launcherApiEnsureLogin { getWorkApi().homePage() }?.balance)
        assertNotEquals(first, WorkCache.accessToken)
        assertEquals(WorkCache.accessToken, AppServer.devices.values.single().token)
    }
}
