/*
 * Shows a task list dialog whose rows come from the view model's pageData and are bound by
 * Work2TaskItemBinder, and implements TaskDialogActions. Once the view exists, it wires the list
 * and close button, requests the page data and records a page event. Claiming a reward runs in the
 * view lifecycle scope. A rewarded video must come back positive first, then a login-guarded
 * taskReceive call runs behind an action loader. The outcome is tracked, and on success a balance
 * animation plays and the list reloads. The loader hides itself after five seconds, and each new
 * show cancels the previous timer.
 */
package com.spring.work2.ui.task

import toast.ToastUtils
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solroto.api.model.TrackEventParam
import cn.ixravan.mad.topon.AdUtils
import com.google.gson.Gson
import com.solroto.base.base.getFragmentManagerOf
import com.solroto.base.loading.LoadingDialogFragment
import com.spring.work2.databinding.Work2DialogFragmentTaskBinding
import com.spring.work2.net.TaskInfoItemBean
import com.spring.work2.net.launcherApiEnsureLogin
import com.spring.work2.ui.widget.Work2AnimaDialog
import com.spring.work2.utils.WorkVideoManager
import com.who.prcb.lucky.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dimens.toPx
import app.support.ValueHelpers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Work2TaskDialogFragment : LoadingDialogFragment<Work2TaskVM, Work2DialogFragmentTaskBinding>(),
    TaskDialogActions {

    /**
     * Holds the pending auto-hide timer so each showActionLoading call can cancel the one before
     * it.
     */
    private var loadingJob: Job? = null
    private fun loadPageData() {
        viewModel.loadPageData()
    }

    override fun goFish() {
        dismissAllowingStateLoss()
    }

    override fun hideActionLoading() {
        binding.loading.isVisible = false
    }

    override fun initViewModel() {
        // Every emission replaces the adapter's whole list rather than merging rows.
        observe(viewModel.pageData) {
            mAdapter.setList(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setWindowAnimations(R.style.__widget_dialog_scale)

        binding.rvTask.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            // Colour 0 is fully transparent, so the divider only adds a 16 dp gap between rows.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(
                    requireContext(),
                ).size(16.toPx()).color(0).build(),
            )
        }

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }


        // Requested after the adapter is attached, so the first pageData emission has somewhere to
        // land.
        loadPageData()

        AdUtils.trackEventWithDefaults("taskpage")

    }

    private val mAdapter by lazy {
        appAdapter {
            addItemBinder(com.spring.work2.net.TaskInfoItemBean::class.java, Work2TaskItemBinder())
        }
    }

    override fun interceptBack(): Boolean {
        return false
    }

    override fun receiveTaskReward(data: com.spring.work2.net.TaskInfoItemBean) {
        viewLifecycleOwner.lifecycleScope.launch {
            ToastUtils.show("看完视频即可领取奖励")
            val result = WorkVideoManager.watchVideo(
                this@Work2TaskDialogFragment,
                getString(R.string.ad_picture_video),
                "renwujiangli"
            )
            // Only a positive video result leads to the claim; otherwise the coroutine ends after
            // the toast.
            if (result > 0) {
                showActionLoading()
                val taskInfo = launcherApiEnsureLogin {
                    taskReceive(data)
                }
                delay(200)
                hideActionLoading()
                // The tracked success flag is "0" when taskInfo came back and "1" when it is null.
                AdUtils.trackEventSimple("taskpage_button", extras = TrackEventParam.OptExtra(
                    System.currentTimeMillis(),
                    extra = Gson().toJson(
                        mapOf(
                            "taskId" to data.id,
                            "buttonName" to "领取",
                            "success" to if (taskInfo != null) "0" else "1"
                        )
                    )
                ))
                if (taskInfo != null) {
                    // Worked example: balance 12.5 and reward 2.5 make the animation run from 10.0
                    // to 12.5.
                    val rewardAmount = ValueHelpers.doubleOrZero(taskInfo.rewardAmount)
                    val balance = ValueHelpers.doubleOrZero(taskInfo.balance)
                    Work2AnimaDialog.show(
                        getFragmentManagerOf(),
                        count = 10,
                        fromBalance = balance - rewardAmount,
                        toBalance = balance
                    )
                    // Reloads the list so the claimed task's row reflects the server state.
                    loadPageData()
                }
            }
        }
    }

    override fun showActionLoading() {
        binding.loading.isVisible = true
        // Cancelling first stops an older timer from hiding a loader that was shown again later.
        loadingJob?.cancel()

        loadingJob = viewLifecycleOwner.lifecycleScope.launch {
            // Caps the loader at five seconds: shown at 0 s and again at 3 s, it hides at 8 s
            // unless hideActionLoading runs sooner.
            delay(5000L)
            hideActionLoading()
        }
    }
}
