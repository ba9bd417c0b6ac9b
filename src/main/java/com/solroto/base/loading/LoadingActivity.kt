package com.solroto.base.loading

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ixnovik.vm_action.loading.IActionLoading
import com.solroto.base.vm.VMActivity

/** A VMActivity whose view model's loads show the action loading (a spinner, unless the page overrides it). */
abstract class LoadingActivity<VM : LoadingViewModel, B : ViewBinding>(private val loading: ActionLoadingView = ActionLoadingView()) :
    VMActivity<VM, B>(), IActionLoading by loading {

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?): View = loading.wrap(super.createContentView(inflater, group))

    override fun initViewModel() = observe(viewModel.actionLoading) { if (it) showActionLoading() else hideActionLoading() }
}
