/*
 * Runs both reward requests through launcherApiEnsureLogin and returns their payloads, which may
 * be null.
 */
package com.spring.work2.ui.home

import com.spring.work2.net.ReceiveCashFishBean
import com.spring.work2.net.ReceiveRewardBean
import com.spring.work2.net.ReceiveRewardParam
import com.spring.work2.net.Res
import com.spring.work2.net.getWorkApi
import com.spring.work2.net.launcherApiEnsureLogin
import com.spring.work2.utils.WorkCache

internal object FishRepo {

    suspend fun getNewerReward(): ReceiveCashFishBean? {
        var result =
            launcherApiEnsureLogin {
                // Sent only while login is needed and not yet marked successful. Otherwise an
                // empty Res is returned with no network call.
                if (WorkCache.needLogin && WorkCache.loginSuc.not()) {
                    getWorkApi().getNewerReward()
                } else {
                    Res<ReceiveCashFishBean>(null, null)
                }
            }

        if (result != null) {
            // Any non-null payload marks login as done, so later calls skip the request.
            WorkCache.loginSuc = true
        }

        return result
    }

    suspend fun receiveReward(type: Int): ReceiveRewardBean? {
        return launcherApiEnsureLogin {
            getWorkApi().receiveReward(ReceiveRewardParam(type))
        }
    }

}
