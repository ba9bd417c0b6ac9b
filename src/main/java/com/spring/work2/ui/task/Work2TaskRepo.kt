/*
 * Loads the page's task list by calling taskList on the work API inside launcherApiEnsureLogin. A
 * null result from that wrapper becomes an empty list, so callers never get null.
 */
package com.spring.work2.ui.task

import com.spring.work2.net.Res
import com.spring.work2.net.TaskInfoItemBean
import com.spring.work2.net.WorkApi
import com.spring.work2.net.getWorkApi
import com.spring.work2.net.launcherApiEnsureLogin

object Work2TaskRepo {

    /**
     * crossinline lets the block be called inside the lambda given to launcherApiEnsureLogin,
     * where it runs with the work API as its receiver.
     */
    private suspend inline fun launcherApi(crossinline block: suspend WorkApi.() -> Res<List<TaskInfoItemBean>>): List<TaskInfoItemBean>? {
        return launcherApiEnsureLogin {
            block(getWorkApi())
        }
    }

    suspend fun pageData(): List<TaskInfoItemBean> {
        // The elvis on the following line turns the wrapper's null into emptyList().
        return launcherApi {
            taskList()
        } ?: emptyList()
    }

}
