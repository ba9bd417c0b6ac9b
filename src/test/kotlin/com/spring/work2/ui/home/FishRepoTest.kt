/*
 * Calls FishRepo and the work API directly against AppServer, with each test starting on a fresh
 * server and app state. The tests check that a claimed reward shows up in the next homePage answer
 * and that a business error code reaches the caller.
 */
package com.spring.work2.ui.home

import com.spring.work2.net.getWorkApi
import com.spring.work2.net.launcherApiEnsureLogin
import com.spring.work2.net.startAppWithServer
import com.who.prcb.lucky.server.AppServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FishRepoTest {

    @Before
    fun startApp() = startAppWithServer()

    @Test
    fun aClaimChangesTheBalanceTheNextHomePageReadReturns() = runBlocking {
        val claimed = FishRepo.receiveReward(1)!!
        // On a fresh device, a claim with argument 1 leaves a balance of exactly 0.02.
        assertEquals(0.02, claimed.balance!!, 0.0)
        val home = launcherApiEnsureLogin { getWorkApi().homePage() }!!
        assertEquals(claimed.balance, home.balance)
        assertEquals(claimed.remainingHookNum, home.remainingHookNum)
    }

    @Test
    fun aBusinessErrorCodeReachesTheCaller() = runBlocking {
        FishRepo.receiveReward(1)
        val res = getWorkApi().getWithdraw(com.spring.work2.net.GetWithdrawParam(1))
        assertEquals(4030020, res.code) // not bound to WeChat
        assertNull(res.data)
        // Empties the single device's hooks, so the next claim is refused.
        AppServer.devices.values.single().hooks = 0
        assertNull(FishRepo.receiveReward(1)) // no hook left: the repo gives no reward
    }
}
