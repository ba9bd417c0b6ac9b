/*
 * Exposes withdraw data as LiveData: each call runs a WithdrawRepo request through
 * updateWithActionLoading, and its result goes into the matching field for observers.
 */
package com.solroto.withdraw.ui.withdraw

import androidx.lifecycle.MutableLiveData
import com.solroto.base.loading.LoadingViewModel

class WithdrawViewModel : LoadingViewModel() {
    val withdrawList: MutableLiveData<List<Any>> by lazy { MutableLiveData<List<Any>>() }

    fun loadWithdrawList(type: Int) {
        updateWithActionLoading(withdrawList) {
            WithdrawRepo.withdrawList(type)
        }
    }

    val withdrawState: MutableLiveData<WithdrawResult> by lazy { MutableLiveData<WithdrawResult>() }
    fun getWithdraw(data: WithdrawConfig, type: Int, index: Int) {
        updateWithActionLoading(withdrawState) {
            WithdrawRepo.getWithdraw(data, type, index)
        }
    }
}
