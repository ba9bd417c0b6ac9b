/*
 * Fills one withdrawal-record row from a WithdrawRecord: title, formatted time, and status text in
 * its own colour. A type icon is also set from the record's type.
 */
package com.solroto.withdraw.ui.record

import androidx.core.view.isVisible
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.solroto.withdraw.databinding.WithdrawItemWithdrawRecordBinding
import com.who.prcb.lucky.R
import ui.binding.ViewBindingItemBinder

class WithdrawRecordItemBinder :
    ViewBindingItemBinder<WithdrawRecord, WithdrawItemWithdrawRecordBinding>() {

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<WithdrawItemWithdrawRecordBinding>,
        data: WithdrawRecord
    ) {
        holder.viewBinding.apply {
            tvAmount.text = data.title
            tvDate.text = data.timeFormat
            tvStatus.text = data.status
            tvStatus.setTextColor(data.statueColor)
            // Type 0 hides the icon, while an unmatched type such as 5 still shows it, using the
            // coin image from the else branch.
            ivType.isVisible = data.type != 0
            ivType.setImageResource(
                when (data.type) {
                    2 -> R.mipmap.__withdraw_record_yuan_bao
                    3 -> R.mipmap.__withdraw_record_point
                    else -> R.mipmap.__withdraw_record_coin//金币
                }
            )

        }
    }

}
