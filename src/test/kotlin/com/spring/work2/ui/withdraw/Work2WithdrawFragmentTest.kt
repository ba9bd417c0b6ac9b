/*
 * Opens the withdraw page for a device prepared through LoginRepo and FishRepo, then selects the
 * first amount and taps withdraw. open logs in, claims the new-user gift if asked, claims one fish
 * reward and binds WeChat. It then builds Work2WithdrawActivity and waits until the list has one
 * row per server option. The tests check the texts and success dialog of an allowed withdraw, and
 * the toast and bind-WeChat dialog of refused ones.
 */
package com.spring.work2.ui.withdraw

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solroto.withdraw.ui.withdraw.WithdrawBindWechatDialogFragment
import com.spring.work2.net.startAppWithServer
import com.spring.work2.net.waitFor
import com.spring.work2.ui.home.FishRepo
import com.spring.work2.ui.login.LoginRepo
import com.who.prcb.lucky.R
import com.who.prcb.lucky.server.AppServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The game's withdraw page against the server stand-in: a device with one fish caught, bound to WeChat. */
@RunWith(RobolectricTestRunner::class)
class Work2WithdrawFragmentTest {
    private lateinit var page: Work2WithdrawFragment

    @Before
    fun setUp() = startAppWithServer()

    private fun open(gift: Boolean) {
        runBlocking {
            LoginRepo.ensureLogin()
            // With the gift, the balance covers the first 0.3 option; without it, the withdraw is
            // refused for lack of balance.
            if (gift) FishRepo.getNewerReward()
            FishRepo.receiveReward(0)
            LoginRepo.bindWechat("wx-code")
        }
        val activity = Robolectric.buildActivity(Work2WithdrawActivity::class.java).setup().get()
        page = activity.supportFragmentManager.findFragmentById(R.id.withdrawContainer) as Work2WithdrawFragment
        waitFor { page.binding.rvWithdraw.childCount == AppServer.OPTIONS.size }
    }

    /** Selects the first amount (0.3) unless it is selected (the page selects one itself when it loads), and withdraws it. */
    private fun withdrawFirst() {
        val list = page.binding.rvWithdraw as RecyclerView
        // The row is clicked only when its item is not checked, so that the first option ends up
        // selected either way.
        if (!((list.adapter as BaseQuickAdapter<*, *>).data.first() as WithdrawItemData).isCheck) list.getChildAt(0).performClick()
        page.binding.tvWithdraw.performClick()
    }

    /**
     * Returns the first child dialog of type T on the withdraw page, or null.
     */
    private inline fun <reified T : DialogFragment> shown(): T? = page.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun selectingAnAmountShowsItsTextsAndItsWithdrawShowsTheSuccessDialog() {
        open(gift = true)
        withdrawFirst()
        assertEquals("0.3元（新人专享）提现说明", page.binding.tvIntroduceTitle.text.toString())
        assertEquals("钓到1条鱼、连续登录1天、等级达到1级即可提现", page.binding.tvWithdrawRequire.text.toString())
        // The device meets every requirement, so the progress reads 100%.
        assertEquals("100%", page.binding.tvProgressWithdraw.text.toString())
        waitFor { shown<Work2WithdrawSuccessDialogFragment>() != null }
        val device = AppServer.devices.values.single()
        assertEquals(0.3, device.records.single().amount, 0.001)
        assertEquals("0.3元", shown<Work2WithdrawSuccessDialogFragment>()!!.binding.tvReward.text.toString())
        // the page reloads: the new balance is shown
        waitFor { page.binding.tvBalance.text.toString() == "0.01元" }
    }

    @Test
    fun aRefusedWithdrawShowsItsCodesToastOrTheBindWechatDialog() {
        open(gift = false)
        withdrawFirst()
        // Without the gift the server refuses, and its message is shown as a toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "余额不足" }
        // Unbinding WeChat on the server makes the next withdraw open the bind dialog instead.
        AppServer.devices.values.single().wechatCode = null
        withdrawFirst()
        waitFor { shown<WithdrawBindWechatDialogFragment>() != null }
        // Neither refused attempt left a withdraw record.
        assertTrue(AppServer.devices.values.single().records.isEmpty())
    }
}
