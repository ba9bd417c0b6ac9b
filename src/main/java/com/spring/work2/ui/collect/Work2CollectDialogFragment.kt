/*
 * Loads collection data through the view model and shows one of three states: loading, error or
 * content. The content state fills a progress bar, a count label and a three-column grid of fish
 * entries. Loading starts when the view is created and again from the reload button. Results
 * arrive through the observer registered in initViewModel. A separate action spinner uses the same
 * loading view and hides itself on a timer.
 */
package com.spring.work2.ui.collect

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.ixravan.mad.topon.AdUtils
import com.solroto.base.loading.LoadingDialogFragment
import com.solroto.widget.decoration.GridDecoration
import com.spring.work2.databinding.Work2DialogFragmentCollectBinding
import com.spring.work2.net.CollectFishBean
import com.spring.work2.net.CollectInfoBean
import com.who.prcb.lucky.R
import com.ixnovik.adapter.AppAdapter
import com.ixnovik.vm_action.loadable.StatefulRequest
import com.ixnovik.vm_action.loadable.loadStateful
import com.ixnovik.vm_action.stateful.StatefulView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Work2CollectDialogFragment : LoadingDialogFragment<Work2CollectVM, Work2DialogFragmentCollectBinding>(), CollectView,
    StatefulView {

    /**
     * Holds the pending auto-hide timer, so a later show or hide can cancel it before it hides a
     * newer spinner.
     */
    private var loadingJob: Job? = null
    private val mAdapter by lazy {
        appAdapter {
            addItemBinder(CollectFishBean::class.java, Work2CollectFishBinder())
        }
    }

    override fun showActionLoading() {
        binding.loading.visibility = View.VISIBLE
        // Drops any earlier timer so only the most recent call's timeout applies.
        loadingJob?.cancel()
        // Hide the action loading again after 5 seconds at the latest
        loadingJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(5000)
            hideActionLoading()
        }
    }

    override fun hideActionLoading() {
        loadingJob?.cancel()
        binding.loading.visibility = View.GONE
    }

    override fun interceptBack(): Boolean {
        return true
    }

    override fun initViewModel() {
        super.initViewModel()

        viewModel.enableDataLoading(this, this)
        observe(viewModel.data) {
            // Only successful results update the views; other results leave the previous content
            // in place.
            if (it.isSuccess()) {
                val info: CollectInfoBean? = it.data
                val cur = info?.currentNum ?: 0
                val total = info?.totalNum ?: 0
                binding.tvBigHongBao.text = info?.button ?: "1000元"
                // Example: cur 7 and total 20 give 0.35, shown as 35. cur 25 and total 20 clamp to
                // 100. A total of 0, or no info at all, shows a full bar.
                val progress = if (total > 0) {
                    ((cur.toFloat() / total).coerceIn(0f, 1f) * 100).toInt()
                } else {
                    100
                }
                binding.myProgressBar.progress = progress
                binding.tvProgress.text = "${cur}/${total}"
                // A missing list clears the grid instead of keeping stale entries.
                mAdapter.setList(info?.list ?: emptyList())
            }
        }
    }

    override fun loadPageData() {
        StatefulRequest.dataLoading().loadStateful(viewModel)
    }

    override fun showDataLoading() {
        binding.loading.visibility = View.VISIBLE
        binding.groupError.visibility = View.GONE
        binding.groupFish.visibility = View.GONE
    }

    override fun showDataView() {
        binding.loading.visibility = View.GONE
        binding.groupError.visibility = View.GONE
        binding.groupFish.visibility = View.VISIBLE
    }

    override fun showErrorView(error: String) {
        binding.loading.visibility = View.GONE
        binding.groupError.visibility = View.VISIBLE
        binding.groupFish.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setWindowAnimations(R.style.__widget_dialog_scale)
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.rvCollect.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = mAdapter
            addItemDecoration(GridDecoration(10.dp, 10.dp))
        }

        // Shows the same toast and logs the event whatever the current progress is.
        binding.tvBigHongBao.setOnClickListener {
            showToast("您还未收集齐所有鱼类哦~")
            AdUtils.trackEventSimple("fishbook_1000")
        }

        binding.tvReload.setOnClickListener {
            loadPageData()
        }

        // Runs after the listeners and the grid are set up, so the first result has views ready to
        // fill.
        loadPageData()
        AdUtils.trackEventWithDefaults("fishbook")
    }
}
