package com.solroto.withdraw.ui.record

import com.ixnovik.vm_action.loadable.DefaultLceRequest
import com.solroto.base.lce.LceViewModel
import sdk.WithdrawSdk

/** The withdraw records, as the app's withdraw API lists them (one page holds them all). */
class WithdrawRecordViewModel : LceViewModel() {
    override suspend fun loadPage(request: DefaultLceRequest): List<Any> =
        (WithdrawSdk.api ?: throw Exception("")).recordList()
}
