/*
 * Loads one page per request on viewModelScope and publishes the paging state, then the rows, for
 * LceActivity to observe.
 */
package com.solroto.base.lce

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixnovik.vm_action.lce.PagingModel
import com.ixnovik.vm_action.loadable.DefaultLceRequest
import com.ixnovik.vm_action.loadable.LoadResult
import com.solroto.base.loading.LoadingViewModel
import kotlinx.coroutines.launch

/** The view model of a list page: [loadPage] loads the page a request names; a short page is the last. */
abstract class LceViewModel : LoadingViewModel() {
    val items = MutableLiveData<LoadResult<List<Any>>>()
    val pagingModel = MutableLiveData<PagingModel>()

    abstract suspend fun loadPage(request: DefaultLceRequest): List<Any>

    fun load(request: DefaultLceRequest) {
        viewModelScope.launch {
            if (request.actionLoading) actionLoading.value = true
            try {
                val list = loadPage(request)
                // The next index is the request's plus one. A page shorter than pageSize ends
                // paging: 7 rows of 20 ends it, 20 of 20 does not. pagingModel is set first, so
                // its observers run before those of items.
                pagingModel.value = PagingModel(request.pageIndex + 1, list.size < request.pageSize)
                items.value = LoadResult(list)
            } catch (e: Exception) {
                // On failure pagingModel is left unchanged, so the same page can be requested
                // again.
                items.value = LoadResult(emptyList(), e)
            } finally {
                if (request.actionLoading) actionLoading.value = false
            }
        }
    }
}
