/*
 * Wraps one task as a suspend callable which, when invoked, sends a receive request for that
 * task's id to the work API and returns the API's response as it is.
 */
package com.spring.work2.ui.task

import com.spring.work2.net.Res
import com.spring.work2.net.TaskInfoItemBean
import com.spring.work2.net.TaskReceiveBean
import com.spring.work2.net.TaskReceiveParam
import com.spring.work2.net.getWorkApi
import app.support.ValueHelpers

class TaskReceiveBlock(private val item: TaskInfoItemBean) : suspend () -> Res<TaskReceiveBean> {

    override suspend fun invoke(): Res<TaskReceiveBean> {
        return getWorkApi().taskReceive(TaskReceiveParam(ValueHelpers.intOrZero(item.id)))
    }

}
