/*
 * Drives the fish page's game web view through its DSBridge JavaScript interface on a running main
 * screen. Each test starts AppServer through startAppWithServer and stops it afterwards. waitUntil
 * idles the main looper in 20 ms real-time steps until a condition holds or 10 s pass, then idles
 * once more so the work posted by the last step also runs. The test checks the loaded game URL,
 * checks that the page's hideMenuBar call hides both home menus, and checks that a re-created fish
 * view loads the page again.
 */
package com.spring.work2.ui.fish

import android.webkit.WebView
import androidx.core.view.isVisible
import com.solroto.app.ui.main.MainActivity
import com.spring.work2.ui.home.Work2HomeFragment
import com.spring.work2.ui.widget.Work2RewardDialog
import com.who.prcb.lucky.R
import com.spring.work2.net.startAppWithServer
import com.who.prcb.lucky.server.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import wendu.dsbridge.DWebView

/** Waits (main looper idled) until [done], at most 10 s. */
private fun waitUntil(done: () -> Boolean) {
    // The deadline is in wall-clock time, since the answers being waited on come back on other
    // threads.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    ShadowLooper.idleMainLooper()
}

@RunWith(RobolectricTestRunner::class)
class FishJSTest {
    @Before
    fun start() {
        startAppWithServer()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
    }

    @After
    fun stop() = AppServer.stop()

    @Test
    fun pageCallReachesHomePage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(R.id.container) as Work2HomeFragment
        waitUntil { home.childFragmentManager.fragments.any { it is Work2RewardDialog } } // started: no login left running
        val fish = home.childFragmentManager.findFragmentById(R.id.flFish) as Work2FishFragment
        val web = fish.binding.container.getChildAt(0) as DWebView
        // The fish fragment's container holds a DWebView that was loaded from AppServer's base
        // URL.
        assertEquals(AppServer.baseUrl + "game.html", shadowOf(web.view as WebView).lastLoadedUrl)
        // The page calls window._dsbridge.call(method, {"data": arg}) as DSBridge pages do.
        val bridge = shadowOf(web.view as WebView).getJavascriptInterface("_dsbridge") as DWebView.Bridge
        // The bridge answers at once with code 0 and no data, while the menus are hidden later on
        // the main looper, which is why the next line waits.
        assertEquals("""{"code":0,"data":null}""", bridge.call("hideMenuBar", """{"data":null}"""))
        waitUntil { !home.binding.menuTop.isVisible }
        assertFalse(home.binding.menuTop.isVisible)
        assertFalse(home.binding.menuBottom.isVisible)
        // A view made again (the page detached and attached) gets its own loaded game page.
        home.childFragmentManager.beginTransaction().detach(fish).commitNow()
        home.childFragmentManager.beginTransaction().attach(fish).commitNow()
        val again = fish.binding.container.getChildAt(0) as DWebView
        assertEquals(AppServer.baseUrl + "game.html", shadowOf(again.view as WebView).lastLoadedUrl)
    }
}
