/*
 * Hosts the H5 fishing game in a child fragment and shows the player's balance, hooks and fish
 * counts around it, with updateUI filling them from HomePageData. Once the view exists, it wires
 * the menu buttons to their dialogs and the withdraw activity. It also starts the comment scroller
 * with local and server danmu and may show a newcomer reward. The game reaches this page through
 * FishPageHost to toggle overlays and reload the counts, and four getters expose the coin and hook
 * views to IAnimaDialogContainer users.
 */
package com.spring.work2.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ixnovik.vm_action.loadable.StatefulRequest
import com.solroto.base.stateful.StatefulFragment
import com.spring.work2.databinding.Work2FragmentHomeBinding
import com.spring.work2.databinding.Work2NetWorkErrorViewBinding
import com.spring.work2.net.getWorkApi
import com.spring.work2.net.launcherApiEnsureLogin
import com.spring.work2.ui.collect.Work2CollectDialogFragment
import com.spring.work2.ui.fish.FishPageHost
import com.spring.work2.ui.fish.Work2FishFragment
import com.spring.work2.ui.task.Work2TaskDialogFragment
import com.spring.work2.ui.widget.IAnimaDialogContainer
import com.spring.work2.ui.widget.Work2AgeDialog
import com.spring.work2.ui.widget.Work2RewardDialog
import com.spring.work2.ui.withdraw.Work2WithdrawActivity
import com.who.prcb.lucky.R
import kotlinx.coroutines.launch
import java.text.DecimalFormat

/**
 * The home page: the H5 game in flFish under the balance, hooks, fish counts and comments.
 */
class Work2HomeFragment : StatefulFragment<Work2HomeVM, Work2FragmentHomeBinding, HomePageData>(),
    FishPageHost, IAnimaDialogContainer {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child fragment is added only on first creation, because after a restore the fragment
        // manager brings the old one back. commitNow makes it exist before the lines below run.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.flFish, Work2FishFragment()).commitNow()
        }
        binding.ivAge.setOnClickListener { Work2AgeDialog().show(childFragmentManager) }
        binding.ivTask.setOnClickListener { Work2TaskDialogFragment().show(childFragmentManager) }
        binding.groupFish.setOnClickListener { Work2CollectDialogFragment().show(childFragmentManager) }
        binding.ivWithdraw.setOnClickListener { startActivity(Intent(requireContext(), Work2WithdrawActivity::class.java)) }
        // Forwards to ivWithdraw, so both views open the withdraw activity through one listener.
        binding.tvWithdraw.setOnClickListener { binding.ivWithdraw.performClick() }
        // The listener is set before the container is hidden and the switch checked, so a change
        // reported by setChecked(true) reaches the container.
        binding.switchComment.onCheckedChanged = { binding.commentContainer.isVisible = it }
        binding.commentContainer.isVisible = false
        binding.switchComment.setChecked(true)
        loadData(StatefulRequest.dataLoading())
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed and
        // binding is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            // danMu may be null. Then only local lines are shown and the interval falls back to 3
            // seconds; an interval of 5 gives 5000 ms.
            val danMu = launcherApiEnsureLogin { getWorkApi().getDanMu() }
            // The list is commentList as it stands, followed by one formatted line per danmu item:
            // this device's items first, then the server's. map applies only to the danmu items,
            // since + binds after it here.
            binding.commentContainer.start(
                CommentRepo.commentList + (CommentRepo.getDanMuList() + danMu?.list.orEmpty())
                    .map { "恭喜${it.nickName}现金提现${it.withdrawAmount}元" },
                (danMu?.interval ?: 3) * 1000L
            )
            // Asked for after the danmu has started; a null answer ends the coroutine without a
            // dialog.
            val gift = FishRepo.getNewerReward() ?: return@launch
            // Closing the dialog calls refreshHookCount, which reloads the page data so the counts
            // include the gift.
            Work2RewardDialog.showNewerReward(childFragmentManager, gift) { refreshHookCount() }
        }
    }

    /**
     * Tapping reload goes to onErrorViewClicked, which comes from the base class.
     */
    override fun createErrorView(context: Context): View {
        val vb = Work2NetWorkErrorViewBinding.inflate(layoutInflater)
        vb.tvReload.setOnClickListener { onErrorViewClicked() }
        return vb.root
    }

    override fun updateUI(data: HomePageData?) {
        // A null result leaves the current text unchanged.
        data ?: return
        // #0.00 always prints two decimals and at least one integer digit: 12.5 gives 12.50元 and
        // 0.3 gives 0.30元.
        binding.tvBalance.text = "${DecimalFormat("#0.00").format(data.balance)}元"
        binding.tvCount.text = "${data.remainingHookNum}次"
        binding.tvFish.text = "已钓${data.totalFishingNum}条鱼"
        binding.fishMilestoneView.currentFish = data.rewardFishingNum
        // The small hook icon shows only when addHookAdStatus is exactly 1; any other value hides
        // it.
        binding.hookSmall.isVisible = data.addHookAdStatus == 1
        // The withdraw bubble and its triangle show together while goldFishNum is positive and
        // hide at zero or below.
        binding.tvWithdrawPop.isVisible = data.goldFishNum > 0
        binding.ivTriangle.isVisible = data.goldFishNum > 0
    }

    override fun hideAgeButton() {
        binding.ivAge.isVisible = false
    }

    override fun showAgeButton() {
        binding.ivAge.isVisible = true
    }

    /**
     * The mask and the lottie animation are toggled together by both guide methods.
     */
    override fun hideFishGuide() {
        binding.mask.isVisible = false
        binding.lottie.isVisible = false
    }

    override fun showFishGuide() {
        binding.mask.isVisible = true
        binding.lottie.isVisible = true
    }

    override fun hideHook() {
        binding.groupHook.isVisible = false
    }

    override fun showHook() {
        binding.groupHook.isVisible = true
    }

    override fun hideMenuBar() {
        binding.menuTop.isVisible = false
        binding.menuBottom.isVisible = false
    }

    override fun showMenuBar() {
        binding.menuTop.isVisible = true
        binding.menuBottom.isVisible = true
    }

    /**
     * Reloads all the page data through a refresh request, not just the hook count.
     */
    override fun refreshHookCount() {
        loadData(StatefulRequest.refresh())
    }

    /**
     * ivHongBao and tvBalance serve coin rewards; ivHook and tvCount below serve hooks.
     */
    override fun coinTargetView(): ImageView = binding.ivHongBao

    override fun coinTextView(): TextView = binding.tvBalance

    override fun hookTargetView(): ImageView = binding.ivHook

    override fun hookTextView(): TextView = binding.tvCount
}
