package com.spring.work2.net

import android.os.Looper
import app.settings.ActivityConfig
import cn.solroto.api.ApiManager
import cn.solroto.api.HeaderInterceptor
import cn.solroto.api.track.TrackApi
import cn.solroto.api.track.TrackApiClient
import com.solroto.adsdk.provider.MadStrategyProvider
import com.spring.work2.ui.login.LoginRepo
import com.who.prcb.lucky.server.AppServer
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A fresh process of the app (no headers in memory, no login in progress, no ad kept from an earlier screen,
 * its API services not yet built)
 * started against a fresh server stand-in. The JVM outlives the tests, so the services built once a process
 * (work API, track API) are built again here for this server, whichever test class built them first.
 */
fun startAppWithServer() {
    AppServer.start()
    HeaderInterceptor.headers.clear()
    startWorkApi(RuntimeEnvironment.getApplication())
    workApiLazy.rebuild(ApiManager.create(ActivityConfig.workBaseUrl, WorkApiService::class.java))
    (field(TrackApiClient::class.java, "mApi\$delegate").get(null) as Lazy<*>)
        .rebuild(ApiManager.create(ApiManager.trackBaseUrl!!, TrackApi::class.java))
    // a test that ended while its login was waiting on the main looper leaves the lock taken
    (field(LoginRepo::class.java, "mutex").get(LoginRepo) as Mutex).run { if (isLocked) unlock() }
    dropPreloadedAds()
}

/** The main screen preloads its slots for itself: an ad kept for an earlier test's screen would show there. */
fun dropPreloadedAds() = (field(MadStrategyProvider::class.java, "preloaded").get(MadStrategyProvider) as MutableMap<*, *>).clear()

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

private fun Lazy<*>.rebuild(service: Any) = field(javaClass, "_value").set(this, service)

/** Lets the server calls (on OkHttp's threads) come back, the main looper's clock running on, until [done]. */
fun waitFor(done: () -> Boolean) {
    repeat(100) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30) }
    assertTrue(done())
}
