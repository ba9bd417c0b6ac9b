/*
 * Checks that LoadMoreHandler drives a quick adapter's load-more module as a RefreshController.
 * When the module triggers a load, the refresh listener receives the handler itself. Each handler
 * call then has to leave the module in the state the test expects.
 */
package adapter.loadmore

import app.refresh.RefreshController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadMoreHandlerTest {

    /**
     * The adapter starts with one item, so the list is not empty. Implementing LoadMoreModule is
     * what gives the adapter its loadMoreModule.
     */
    class Adapter : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, mutableListOf("a")),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: String) {}
    }

    @Test
    fun drivesTheAdaptersLoadMore() {
        val adapter = Adapter()
        val module = adapter.loadMoreModule
        val handler = LoadMoreHandler(adapter)
        var asked: RefreshController? = null
        handler.setOnRefreshListener { asked = it }
        // Creating the handler is expected to switch load-more on already.
        assertTrue(module.isEnableLoadMore)

        module.loadMoreToLoading()
        assertSame(handler, asked)
        handler.stopRefresh()
        assertEquals(LoadMoreStatus.Complete, module.loadMoreStatus)
        // These two assertions show that startRefresh leaves the module in Fail, and
        // setLoadMoreEnabled(true) leaves it in End with the end view hidden.
        handler.startRefresh()
        assertEquals(LoadMoreStatus.Fail, module.loadMoreStatus)
        handler.setLoadMoreEnabled(true)
        assertEquals(LoadMoreStatus.End, module.loadMoreStatus)
        assertTrue(module.isLoadEndMoreGone)
        // Turning refresh off on the handler switches the module's load-more off.
        handler.setRefreshEnabled(false)
        assertFalse(module.isEnableLoadMore)
    }
}
