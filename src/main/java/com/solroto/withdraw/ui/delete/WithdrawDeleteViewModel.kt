/*
 * Runs deleteAccount on WithdrawSdk.api inside updateWithActionLoading with logoutResult as its
 * target; a null api throws inside that block.
 */
package com.solroto.withdraw.ui.delete

import androidx.lifecycle.MutableLiveData
import com.solroto.base.loading.LoadingViewModel
import sdk.WithdrawSdk

class WithdrawDeleteViewModel : LoadingViewModel() {
    val logoutResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    fun askLogout() {
        updateWithActionLoading(logoutResult) {
            (WithdrawSdk.api ?: throw Exception("")).deleteAccount()
        }
    }
}
