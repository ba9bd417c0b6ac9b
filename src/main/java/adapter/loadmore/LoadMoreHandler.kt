package adapter.loadmore

import app.refresh.RefreshController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus

class LoadMoreHandler(var adapter: BaseQuickAdapter<*, *>) : RefreshController {
    override fun startRefresh() {
        val loadMoreModule = adapter.loadMoreModule
        if (loadMoreModule.OooO0Oo()) {
            loadMoreModule.OooO0OO = LoadMoreStatus.Fail
            loadMoreModule.OooOO0.notifyItemChanged(loadMoreModule.OooO0OO())
        }
    }

    override fun stopRefresh() {
        val loadMoreModule = adapter.loadMoreModule
        if (loadMoreModule.OooO0Oo()) {
            loadMoreModule.OooO0OO = LoadMoreStatus.Complete
            loadMoreModule.OooOO0.notifyItemChanged(loadMoreModule.OooO0OO())
            loadMoreModule.OooO0O0()
        }
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        adapter.loadMoreModule.OooO0oO(enabled)
    }

    override fun setLoadMoreEnabled(gone: Boolean) {
        val loadMoreModule = adapter.loadMoreModule
        if (loadMoreModule.OooO0Oo()) {
            loadMoreModule.OooO0Oo = gone
            loadMoreModule.OooO0OO = LoadMoreStatus.End
            if (gone) {
                loadMoreModule.OooOO0.notifyItemRemoved(loadMoreModule.OooO0OO())
            } else {
                loadMoreModule.OooOO0.notifyItemChanged(loadMoreModule.OooO0OO())
            }
        }
    }

    override fun setOnRefreshListener(action: (RefreshController) -> Unit) {
        val loadMoreModule = adapter.loadMoreModule
        loadMoreModule.OooO00o = LoadMoreRefreshListener(action, this)
        loadMoreModule.OooO0oO(true)
    }
}
