/*
 * Routes each LiveData change to one of three handlers chosen by an integer kind: 0 hands the
 * value to a lambda through VMFragment.dispatchObserve, 1 copies paging state from a PagingModel
 * into an LceView's page, and any other kind drives a swipe-refresh indicator from a
 * RefreshLoading.
 */
package com.solroto.base.vm

import androidx.lifecycle.Observer
import com.ixnovik.vm_action.lce.LceView
import com.ixnovik.vm_action.lce.PagingModel
import com.ixnovik.vm_action.stateful.RefreshLoading
import paging.NotFixedSizePage
import app.swiperefresh.SwipeRefresher

/** Shared observer; [kind] selects what is done with [target] on each change. */
class ObserverDispatcher<T>(private val target: Any?, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            @Suppress("UNCHECKED_CAST")
            0 -> VMFragment.dispatchObserve(target as (Any?) -> Unit, value)

            1 -> {
                val lceView = target as LceView
                val model = value as PagingModel
                val page = lceView.lceDelegate.iPage
                // Only a NotFixedSizePage takes nextPage and isLoadMoreEnd, so any other page type
                // throws IllegalArgumentException.
                if (page !is NotFixedSizePage) {
                    throw IllegalArgumentException("can not update pagingModel because iPage is not a NotFixedSizePage")
                }
                page.nextPage = model.nextPage
                page.isLoadMoreEnd = model.isLoadMoreEnd
            }

            else -> {
                // A null refresher is allowed and skips the update, but the RefreshLoading cast
                // still runs and throws on a wrong value type.
                val refreshView = target as SwipeRefresher?
                val loading = value as RefreshLoading
                // While loading, refreshing is shown; otherwise it stops and gets the success
                // flag.
                if (loading.isLoading) {
                    refreshView?.showRefreshing()
                } else {
                    refreshView?.finishRefresh(loading.success)
                }
            }
        }
    }
}
