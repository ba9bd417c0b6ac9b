/*
 * Binds one withdraw option row in a list: it resets the row's text and badge views, paints the
 * background by whether the option is selected, and on a tap either makes it the only selected
 * option or clears it, then tells the hosting page. For options of type 2 or 1001 it also runs a
 * one-second countdown coroutine on the page's view lifecycle. These jobs are keyed by the
 * holder's hash, so a rebind or a detach cancels the earlier loop. The click handler and the
 * countdown both change the adapter's WithdrawConfig items in place.
 */
package com.solroto.withdraw.ui.withdraw

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ui.binding.ViewBindingItemBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.solroto.withdraw.databinding.WithdrawItemWithdrawBinding
import com.who.prcb.lucky.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class WithdrawItemBinder : ViewBindingItemBinder<WithdrawConfig, WithdrawItemWithdrawBinding>() {

    /**
     * Countdown jobs keyed by holder.hashCode(), with at most one entry per holder; a new bind
     * replaces the entry.
     */
    val jobs = mutableMapOf<Int, Job>()

    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<WithdrawItemWithdrawBinding>, data: WithdrawConfig) {
        val binding = holder.viewBinding
        binding.tvAmount.text = null

        binding.tvRight.text = ""
        binding.tvRight.visibility = View.GONE
        binding.tvDone.visibility = View.GONE
        binding.checked.visibility = if (data.enabled) View.VISIBLE else View.GONE
        updateItemStyle(binding, data)

        binding.root.setOnClickListener {
            // Tapping the option that is already selected clears it, which can leave no option
            // selected.
            if (data.enabled) {
                data.enabled = false
                adapter.notifyDataSetChanged()
            } else {
                // Otherwise this is single-select: every WithdrawConfig gets enabled only if it
                // equals the tapped one, so items that compare equal to it are all selected.
                adapter.data.forEach { obj ->
                    if (obj is WithdrawConfig) {
                        val isClicked = obj == data
                        obj.enabled = isClicked
                    }
                }
                adapter.notifyDataSetChanged()
            }
            // Both casts require the page host to be a WithdrawView and a Fragment, otherwise a
            // ClassCastException is thrown.
            val view = pageHost as WithdrawView
            view.onItemClicked()
            view.updateLimitMsg()
        }

        if (data.type == 2 || data.type == 1001) {
            // Cancel this holder's earlier loop first, so a recycled holder never runs two
            // countdowns over the same views.
            jobs[holder.hashCode()]?.cancel()
            // Counts the item down once per second while the page shows its view
            jobs[holder.hashCode()] = (pageHost as Fragment).viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                while (true) {
                    delay(1 * 1000)
                    data.count -= 1
                    // Clamp at zero: a count of 0 drops to -1 and is reset to 0, while the loop
                    // keeps ticking.
                    if (data.count < 0) {
                        data.count = 0
                    }
                    binding.tvRight.text = ""
                    binding.tvRight.visibility = View.GONE
                    updateItemStyle(binding, data)
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: QuickViewBindingItemBinder.BinderVBHolder<WithdrawItemWithdrawBinding>) {
        // Stops the ticking when the row leaves the window; the next convert starts it again.
        jobs[holder.hashCode()]?.cancel()
    }

    private fun updateItemStyle(binding: WithdrawItemWithdrawBinding, data: WithdrawConfig) {
        binding.bg.setImageResource(
                if (data.enabled)
                    R.drawable.__withdraw_bg_withdraw_item_checked
                else
                    R.drawable.__withdraw_bg_withdraw_item_enabled
        )
        // A fixed opaque ARGB colour; toInt is needed because the hex literal is a Long.
        binding.tvAmount.setTextColor(0xFF333333.toInt())
        binding.tvUnit.setTextColor(0xFF333333.toInt())
    }

}
