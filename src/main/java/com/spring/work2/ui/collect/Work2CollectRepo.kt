/*
 * Sends an unlock request for one collection entry and reduces the reply to a success flag.
 */
package com.spring.work2.ui.collect

import com.spring.work2.net.CollectUnlockParam
import com.spring.work2.net.getWorkApi
import com.spring.work2.net.launcherApiEnsureLogin

object Work2CollectRepo {

    /**
     * 解锁接口
     */
    suspend fun unlock(fishId: Int): Boolean {
        val rst = launcherApiEnsureLogin {
            getWorkApi()
                .unlockCollect(CollectUnlockParam(fishId))
        }
        // A null result, or an ok that is not true, both give false.
        return rst?.ok == true
    }

}
