package com.solroto.base.loading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solroto.base.vm.BaseViewModel
import kotlinx.coroutines.launch

/** A view model whose loads can show the page's action loading ([actionLoading] true while one runs). */
open class LoadingViewModel : BaseViewModel() {
    val actionLoading = MutableLiveData<Boolean>()

    /** Runs [block] with the action loading shown and puts its result into [data]. */
    fun <T> updateWithActionLoading(data: MutableLiveData<T>, block: suspend () -> T) {
        viewModelScope.launch {
            actionLoading.value = true
            try {
                data.value = block()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                actionLoading.value = false
            }
        }
    }
}
