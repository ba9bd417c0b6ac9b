package com.spring.work2.ui.withdraw

import com.spring.work2.net.WithdrawConfigBean
import kotlin.reflect.o0OoOo0_2

data class Work2WithdrawItemData(val bean: WithdrawConfigBean, var isCheck: Boolean) {

    fun formatAmount(): String {
        return if (o0OoOo0_2.OooOOo(bean.amount) > 1) o0OoOo0_2.OooOOo(bean.amount)
            .toInt().toString() else o0OoOo0_2.OooOOo(bean.amount).toString()
    }

    val id: Int get() {
        return o0OoOo0_2.OooOOoo(bean.id)
    }

    val isWithdrawable: Boolean
        get() = (bean.type == 2 && bean.status == 1) || bean.type != 2

}

typealias WithdrawItemData = Work2WithdrawItemData
