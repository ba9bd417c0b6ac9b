package com.solroto.base.stateful

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixnovik.vm_action.loadable.LoadRequest
import com.ixnovik.vm_action.loadable.LoadResult
import com.ixnovik.vm_action.loadable.StatefulRequest
import com.ixnovik.vm_action.stateful.StatefulView
import com.solroto.base.loading.LoadingViewModel
import kotlinx.coroutines.launch

/** The view model of a page showing one [D]: [loadData] loads it into [data]. */
abstract class StatefulViewModel<D> : LoadingViewModel() {
    val data = MutableLiveData<LoadResult<D?>>()

    /** The state of a data-loading request: null while it runs, then its success or error. */
    private val dataState = MutableLiveData<LoadResult<Unit>?>()

    abstract suspend fun loadData(request: LoadRequest): D?

    /** Lets [view] show the states of data-loading requests. */
    fun enableDataLoading(owner: LifecycleOwner, view: StatefulView) {
        dataState.observe(owner) {
            when {
                it == null -> view.showDataLoading()
                it.isSuccess() -> view.showDataView()
                else -> view.showErrorView(it.error!!.message ?: "")
            }
        }
    }

    fun load(request: StatefulRequest) {
        viewModelScope.launch {
            if (request.dataLoading) dataState.value = null
            if (request.actionLoading) actionLoading.value = true
            val result = try {
                LoadResult(loadData(request))
            } catch (e: Exception) {
                LoadResult<D?>(null, e)
            }
            if (request.actionLoading) actionLoading.value = false
            if (request.dataLoading) dataState.value = LoadResult(Unit, result.error)
            data.value = result
        }
    }
}
