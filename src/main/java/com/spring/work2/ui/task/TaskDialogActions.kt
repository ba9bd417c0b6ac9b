package com.spring.work2.ui.task

import com.spring.work2.net.TaskInfoItemBean

/** What a task row asks of its dialog. */
interface TaskDialogActions {
    fun goFish()

    fun receiveTaskReward(data: TaskInfoItemBean)
}

/** Claims the task's reward: one run of its receive call. */
suspend fun taskReceive(item: TaskInfoItemBean) = TaskReceiveBlock(item).invoke()
