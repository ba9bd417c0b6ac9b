/*
 * Drives a WeChat sign-in reply through the app. With the server from startAppWithServer and a
 * finished login, a bind dialog waits for its callback. A SendAuth response is then packed by the
 * WeChat SDK, sent to WXEntryActivity, and that activity is started with the resulting intent. The
 * test checks that the callback reports success and the server holds the code for its device. It
 * also checks that the cache shows a login and the dialog is gone.
 */
package com.who.prcb.lucky.wxapi

import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.spring.work2.net.startAppWithServer
import com.spring.work2.ui.login.BindWechatDialogFragment
import com.spring.work2.ui.login.LoginRepo
import com.spring.work2.utils.WorkCache
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.who.prcb.lucky.R
import com.who.prcb.lucky.server.AppServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    @Test
    fun theWechatAnswerBindsAndClosesTheBindDialog() {
        startAppWithServer()
        runBlocking { LoginRepo.ensureLogin() }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        var bound: Boolean? = null
        val dialog = BindWechatDialogFragment().apply {
            arguments = bundleOf("checked" to true)
            mCallback = { bound = it }
        }
        dialog.show(host.supportFragmentManager, "bind")
        shadowOf(Looper.getMainLooper()).idle()

        // WeChat answers the sign-in request: its message to the app's entry activity.
        val app = RuntimeEnvironment.getApplication()
        // errCode 0 is the WeChat SDK's success code; toBundle writes the response fields into the
        // bundle, as the WeChat SDK does for its messages.
        val answer = Bundle().also { SendAuth.Resp().apply { errCode = 0; code = "wx-code" }.toBundle(it) }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            bundle = answer
        })
        // WeChat marks its messages with its token
        val sent = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        Robolectric.buildActivity(WXEntryActivity::class.java, sent).setup()
        // Waits at most 100 rounds, each moving the main looper 50 ms and sleeping 30 ms of real
        // time, so work on other threads can post back. Once the callback has set bound, the
        // remaining rounds do nothing.
        repeat(100) { if (bound == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30) } }

        assertEquals(true, bound)
        // single() also fails unless exactly one device is registered on the server.
        assertEquals("wx-code", AppServer.devices.values.single().wechatCode)
        assertTrue(WorkCache.isLogin())
        assertEquals(null, host.supportFragmentManager.findFragmentByTag("bind"))
    }
}
