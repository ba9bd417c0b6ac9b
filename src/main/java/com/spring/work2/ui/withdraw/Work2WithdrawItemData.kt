/*
 * Wraps a server withdraw config with a mutable selection flag and derives its display text and
 * whether it can be withdrawn.
 */
package com.spring.work2.ui.withdraw

import com.spring.work2.net.WithdrawConfigBean
import app.support.ValueHelpers

data class Work2WithdrawItemData(val bean: WithdrawConfigBean, var isCheck: Boolean) {

    /**
     * Above 1 the fraction is dropped (2.9 gives "2"); otherwise the Double text is kept (0.3
     * gives "0.3").
     */
    fun formatAmount(): String {
        return if (ValueHelpers.doubleOrZero(bean.amount) > 1) ValueHelpers.doubleOrZero(bean.amount)
            .toInt().toString() else ValueHelpers.doubleOrZero(bean.amount).toString()
    }

    val id: Int get() {
        return ValueHelpers.intOrZero(bean.id)
    }

    val isWithdrawable: Boolean
        get() = (bean.type == 2 && bean.status == 1) || bean.type != 2

}

typealias WithdrawItemData = Work2WithdrawItemData
