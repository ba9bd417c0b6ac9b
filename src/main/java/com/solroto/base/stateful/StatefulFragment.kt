/*
 * Shows one loaded value with three visible states: loading (the spinner), data, and error (a view
 * the subclass builds). The content is wrapped twice, first by LoadingFragment under the spinner
 * and then here in a frame with the error view. The view model's data-loading states call the
 * three show methods, and successful results go to updateUI.
 */
package com.solroto.base.stateful

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.ixnovik.vm_action.loadable.StatefulRequest
import com.ixnovik.vm_action.loadable.loadStateful
import toast.ToastUtils
import com.ixnovik.vm_action.stateful.StatefulView
import com.solroto.base.loading.LoadingFragment

/** A page showing one [D]: [updateUI] shows each loaded value, the view of [createErrorView] a failed data loading. */
abstract class StatefulFragment<VM : StatefulViewModel<D>, B : ViewBinding, D> : LoadingFragment<VM, B>(), StatefulView {
    private var errorView: View? = null

    abstract fun createErrorView(context: Context): View

    abstract fun updateUI(data: D?)

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?): View {
        val content = super.createContentView(inflater, group)
        return FrameLayout(content.context).apply {
            addView(content)
            // The error view is added after the content, so it draws above it. Its first
            // visibility is whatever createErrorView gives it.
            addView(createErrorView(context).also { errorView = it })
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // viewLifecycleOwner ties the state observer to the view, so it is dropped when the view
        // is destroyed.
        viewModel.enableDataLoading(viewLifecycleOwner, this)
        // Failed results are skipped, so the last shown data stays under the error view.
        observe(viewModel.data) { if (it.isSuccess()) updateUI(it.data) }
    }

    fun loadData(request: StatefulRequest) = request.loadStateful(viewModel)

    fun showToast(msg: String) = ToastUtils.show(msg)

    /** The error view's retry. */
    open fun onErrorViewClicked() = loadData(StatefulRequest.dataLoading())

    override fun showDataLoading() {
        errorView?.visibility = View.GONE
        showActionLoading()
    }

    override fun showDataView() {
        hideActionLoading()
        errorView?.visibility = View.GONE
    }

    /**
     * The message is not displayed; only the error view's visibility changes.
     */
    override fun showErrorView(error: String) {
        hideActionLoading()
        errorView?.visibility = View.VISIBLE
    }
}
