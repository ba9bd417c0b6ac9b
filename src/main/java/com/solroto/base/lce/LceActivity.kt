/*
 * Drives a paged list screen. initViewModel sets up the RecyclerView and adapter, and the
 * adapter's load-more callback asks the LceViewModel for the page at pageIndex(). Each result is
 * fed back into the adapter. The paging position lives in lceDelegate's page object, and the view
 * model sets pagingModel before items. Subclasses supply the RecyclerView and may add a decoration
 * or adjust the adapter.
 */
package com.solroto.base.lce

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixnovik.adapter.AppAdapter
import com.ixnovik.vm_action.lce.LceDelegate
import com.ixnovik.vm_action.lce.LceView
import com.ixnovik.vm_action.lce.PagingModel
import com.ixnovik.vm_action.loadable.DefaultLceRequest
import com.ixnovik.vm_action.loadable.LoadRequest
import com.solroto.base.loading.LoadingActivity
import com.solroto.base.vm.ObserverDispatcher
import paging.NotFixedSizePage

/** A list page: loads its pages through the view model as the user scrolls to the end of the list. */
abstract class LceActivity<VM : LceViewModel, B : ViewBinding> : LoadingActivity<VM, B>(), LceView {
    override val lceDelegate = LceDelegate(NotFixedSizePage(pageStart()))

    /**
     * Casts the delegate's page back to the NotFixedSizePage it was built with, so nextPage and
     * isLoadMoreEnd can be read.
     */
    private val page get() = lceDelegate.iPage as NotFixedSizePage

    /**
     * Lazy, so the adapter is built once, on first use in initViewModel, and is reused for every
     * page.
     */
    private val lceAdapter by lazy { appAdapter { onAppAdapterCreated(this) } }

    fun pageIndex() = page.nextPage

    fun pageSize() = 20

    fun pageStart() = 1

    /**
     * Only a DefaultLceRequest is accepted; any other LoadRequest throws ClassCastException.
     */
    fun loadData(request: LoadRequest) = viewModel.load(request as DefaultLceRequest)

    abstract fun requireRecyclerView(): RecyclerView

    open fun onCreateItemDecoration(context: Context): RecyclerView.ItemDecoration? = null

    open fun onAppAdapterCreated(adapter: AppAdapter) = Unit

    override fun initViewModel() {
        // super runs first, so the action-loading observer is in place before any load starts.
        super.initViewModel()
        requireRecyclerView().apply {
            layoutManager = LinearLayoutManager(context)
            onCreateItemDecoration(context)?.let { addItemDecoration(it) }
            adapter = lceAdapter
        }
        lceAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData(DefaultLceRequest(pageIndex(), pageSize(), pageStart(), false, false, false))
        }
        viewModel.pagingModel.observe(this, ObserverDispatcher<PagingModel>(this, 1))
        observe(viewModel.items) {
            val more = lceAdapter.loadMoreModule
            when {
                // A failed page only marks the load-more footer as failed; rows already shown
                // stay.
                it.isError() -> more.loadMoreFail()
                else -> {
                    // With pageStart 1 the list is replaced only when pageIndex() is 2; for any
                    // other value, such as 3, the rows are appended.
                    if (pageIndex() == pageStart() + 1) lceAdapter.setList(it.data) else lceAdapter.addData(it.data)
                    if (page.isLoadMoreEnd) more.loadMoreEnd() else more.loadMoreComplete()
                }
            }
        }
    }
}
