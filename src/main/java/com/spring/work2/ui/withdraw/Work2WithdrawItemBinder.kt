/*
 * Renders one withdraw-amount card and handles taps on it. convert styles the card from the item's
 * isCheck and isWithdrawable flags. The click handler logs an event, changes selection flags in
 * the adapter's shared list, redraws every card and then notifies the host page.
 */
package com.spring.work2.ui.withdraw

import android.view.View
import ui.binding.ViewBindingItemBinder
import cn.solroto.api.model.TrackEventParam
import cn.ixravan.mad.topon.AdUtils
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solroto.withdraw.ui.withdraw.WithdrawView
import com.spring.work2.databinding.Work2ItemWithdrawBinding
import com.who.prcb.lucky.R
import toast.ToastUtils

class Work2WithdrawItemBinder : ViewBindingItemBinder<Work2WithdrawItemData, Work2ItemWithdrawBinding>() {
    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<Work2ItemWithdrawBinding>, item: Work2WithdrawItemData) {
        val vb = holder.viewBinding
        vb.tvAmount.text = item.formatAmount()
        vb.checked.visibility = if (item.isCheck) View.VISIBLE else View.GONE
        // tvDone appears only for a type-2 card whose status is 3, while tvNewer marks every
        // type-2 card.
        vb.tvDone.visibility = if (item.bean.status == 3 && item.bean.type == 2) View.VISIBLE else View.GONE
        vb.tvNewer.visibility = if (item.bean.type == 2) View.VISIBLE else View.GONE
        val bg = if (item.isCheck) {
            R.drawable.__work2_bg_withdraw_item_checked
        } else if (item.isWithdrawable) {
            R.drawable.__work2_bg_withdraw_item_enabled
        } else {
            R.drawable.__work2_bg_withdraw_item_disabled
        }
        vb.bg.setImageResource(bg)
        val fontColor = when {
            item.isCheck -> 0xffffffff
            item.isWithdrawable -> 0xff441905
            else -> 0xff441905
        }.toInt()
        vb.tvAmount.setTextColor(fontColor)
        vb.tvUnit.setTextColor(fontColor)
        vb.root.setOnClickListener {
            AdUtils.trackEventSimple(
                "cash_card_button",
                extras = TrackEventParam.OptExtra(System.currentTimeMillis(), extra = item.formatAmount())
            )
            if (item.isCheck) {
                item.isCheck = false
                adapter.notifyDataSetChanged()
            } else if (!item.isWithdrawable) {
                if (item.bean.type == 2) {
                    ToastUtils.show("你已经提过新人奖励")
                } else {
                    ToastUtils.show("暂不满足提现条件")
                }
            } else {
                // Single selection: each item's flag is set from data-class equality with the
                // tapped item, which clears all the others.
                adapter.data.forEach {
                    if (it is Work2WithdrawItemData) it.isCheck = it == item
                }
                adapter.notifyDataSetChanged()
            }
            (pageHost as WithdrawView).onItemClicked()
            (pageHost as WithdrawView).updateLimitMsg()
        }
    }
}
