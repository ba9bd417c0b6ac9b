/*
 * Holds the task page's list: loadPageData fetches it from Work2TaskRepo and sets it into pageData
 * for the page to observe.
 */
package com.spring.work2.ui.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solroto.base.loading.LoadingViewModel
import com.spring.work2.net.TaskInfoItemBean
import kotlinx.coroutines.launch

class Work2TaskVM : LoadingViewModel() {
    val pageData = MutableLiveData<List<TaskInfoItemBean>>()

    fun loadPageData() {
        // Runs in viewModelScope, which resumes on the main thread, so value can be set directly;
        // the call is cancelled with the view model.
        viewModelScope.launch { pageData.value = Work2TaskRepo.pageData() }
    }
}
