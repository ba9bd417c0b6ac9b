/*
 * A dialog-fragment base that lays a spinner over its content and toggles it as the view model's
 * actionLoading changes. It also adds a dp conversion and a short toast helper.
 */
package com.solroto.base.loading

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.ixnovik.vm_action.loading.IActionLoading
import com.solroto.base.vm.VMDialogFragment
import utils.ScreenUtils

/** A VMDialogFragment whose view model's loads show the action loading (a spinner, unless the page overrides it). */
abstract class LoadingDialogFragment<VM : LoadingViewModel, B : ViewBinding>(private val loading: ActionLoadingView = ActionLoadingView()) :
    VMDialogFragment<VM, B>(), IActionLoading by loading {

    /**
     * Until this frame exists, show and hide of the action loading do nothing.
     */
    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?): View = loading.wrap(super.createContentView(inflater, group))

    override fun initViewModel() = observe(viewModel.actionLoading) { if (it) showActionLoading() else hideActionLoading() }

    val Int.dp: Int get() = ScreenUtils.dp(this)

    /**
     * requireContext() throws when the fragment is not attached.
     */
    fun showToast(msg: String) = Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}
