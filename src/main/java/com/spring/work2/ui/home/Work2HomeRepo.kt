/*
 * Fetches the home page through a wrapper that ensures login, stores the remaining hook count in
 * WorkCache, and reports a fishcount event only when the reward fishing count differs from the
 * cached last value. The response may be null, so every HomePageData field falls back to zero.
 */
package com.spring.work2.ui.home

import cn.ixravan.mad.topon.AdUtils
import com.spring.work2.net.getWorkApi
import com.spring.work2.net.launcherApiEnsureLogin
import com.spring.work2.utils.WorkCache

object Work2HomeRepo {

    suspend fun homePageData(): HomePageData {
        val result = launcherApiEnsureLogin {
            getWorkApi().homePage()
        }
        
        // 更新本地缓存的钩子数量
        result?.remainingHookNum?.let {
            WorkCache.remainingHookNum = it.toInt()
        }

        // 奖励钓鱼数量变化时，上报 fishcount 事件
        result?.rewardFishingNum?.let {
            val num = it.toInt()
            // For example, a cached 3 and a new 3 report nothing, while a new 4 stores 4 and
            // reports it once.
            if (WorkCache.lastRewardFishingNum != num) {
                WorkCache.lastRewardFishingNum = num
                AdUtils.trackEventWithDefaults("fishcount", num.toLong())
            }
        }
        
        return HomePageData(
            balance = result?.balance ?: 0.0,
            totalFishingNum = result?.totalFishingNum ?: 0,
            rewardFishingNum = result?.rewardFishingNum ?: 0,
            remainingHookNum = result?.remainingHookNum ?: 0,
            addHookAdStatus = result?.addHookAdStatus ?: 0,
            goldFishNum = result?.goldFishNum ?: 0
        )
    }
}
