/*
 * Adapts a BaseQuickAdapter's load-more module to the RefreshController interface, so code written
 * for a refresh control can drive list paging instead.
 */
package adapter.loadmore

import app.refresh.RefreshController
import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreHandler(var adapter: BaseQuickAdapter<*, *>) : RefreshController {
    override fun startRefresh() {
        val loadMoreModule = adapter.loadMoreModule
        // Status calls take effect only when the module has a load-more view; otherwise they do
        // nothing.
        if (loadMoreModule.hasLoadMoreView()) {
            loadMoreModule.loadMoreFail()
        }
    }

    override fun stopRefresh() {
        val loadMoreModule = adapter.loadMoreModule
        if (loadMoreModule.hasLoadMoreView()) {
            loadMoreModule.loadMoreComplete()
        }
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        adapter.loadMoreModule.isEnableLoadMore = enabled
    }

    override fun setLoadMoreEnabled(gone: Boolean) {
        val loadMoreModule = adapter.loadMoreModule
        if (loadMoreModule.hasLoadMoreView()) {
            // The flag is handed to loadMoreEnd unchanged.
            loadMoreModule.loadMoreEnd(gone)
        }
    }

    override fun setOnRefreshListener(action: (RefreshController) -> Unit) {
        val loadMoreModule = adapter.loadMoreModule
        // The listener passes this handler to the action so it can call stopRefresh and the rest;
        // registering also turns load-more on.
        loadMoreModule.setOnLoadMoreListener { action(this) }
        loadMoreModule.isEnableLoadMore = true
    }
}
