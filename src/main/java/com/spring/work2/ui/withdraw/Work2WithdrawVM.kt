package com.spring.work2.ui.withdraw

import androidx.lifecycle.MutableLiveData
import com.ixnovik.vm_action.loadable.LoadRequest
import com.solroto.base.stateful.StatefulViewModel
import com.spring.work2.net.GetWithdrawBean
import com.spring.work2.net.Res

/** The withdraw page's data (the selected amount stays selected on refresh) and its withdraw requests. */
class Work2WithdrawVM : StatefulViewModel<WithdrawPageData>() {

    /** The item asked for and the server's answer. */
    val withdrawState = MutableLiveData<Pair<WithdrawItemData, Res<GetWithdrawBean>>>()

    override suspend fun loadData(request: LoadRequest): WithdrawPageData? =
        Work2WithdrawRepo.withdrawPageData(data.value?.data?.list?.find { it.isCheck })

    fun getWithdraw(item: WithdrawItemData) =
        updateWithActionLoading(withdrawState) { item to Work2WithdrawRepo.getWithdraw(item) }

    fun withdrawRequirement(item: WithdrawItemData): String =
        "钓到${item.bean.fishingNum ?: 0}条鱼、连续登录${item.bean.loginDays ?: 0}天、等级达到${item.bean.level ?: 0}级即可提现"

    /** The share of the item's fish count already fished, 0..100. */
    fun calProgress(item: WithdrawItemData): Int {
        val need = item.bean.fishingNum ?: 0
        val current = data.value?.data?.currentFishCount ?: 0
        return if (need <= 0) 100 else (current * 100 / need).coerceIn(0, 100)
    }
}
