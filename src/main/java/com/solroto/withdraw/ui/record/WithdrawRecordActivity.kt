/*
 * Shows the list of withdrawal records. On creation it issues a first load request built from the
 * paging values of the LceActivity base. The base then drives the list through the hooks
 * overridden here: the RecyclerView from the view binding, a spacing decoration, and adapter setup
 * that registers WithdrawRecordItemBinder for WithdrawRecord items.
 */
package com.solroto.withdraw.ui.record

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solroto.base.lce.LceActivity
import com.solroto.widget.springToolbar
import com.solroto.withdraw.databinding.WithdrawActivityWithdrawRecordBinding
import com.ixnovik.adapter.AppAdapter
import com.ixnovik.vm_action.loadable.DefaultLceRequest
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import sdk.WithdrawSdk

class WithdrawRecordActivity :
    LceActivity<WithdrawRecordViewModel, WithdrawActivityWithdrawRecordBinding>() {

    override fun createToolbar(): View {
        return springToolbar("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadData(DefaultLceRequest(pageIndex(), pageSize(), pageStart(), false, true, false))
    }

    override fun requireRecyclerView(): RecyclerView {
        return binding.rvRecord
    }

    override fun onCreateItemDecoration(context: Context): RecyclerView.ItemDecoration {
        // transparent spacing between records, also after the last one
        val space = HorizontalDividerItemDecoration.Builder(context).apply {
            // Gap height is 15 passed through WithdrawSdk.dp, so the spacing follows screen
            // density rather than raw pixels.
            size(WithdrawSdk.dp(15))
            color(Color.TRANSPARENT)
            showLastDivider()
        }.build()
        return space
    }

    override fun onAppAdapterCreated(adapter: AppAdapter) {
        // Without this registration the adapter has no binder for WithdrawRecord items.
        adapter.addItemBinder(WithdrawRecord::class.java, WithdrawRecordItemBinder())
    }

}
