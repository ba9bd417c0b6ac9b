/*
 * Shows a reward popup for either a money gain, formatted to two decimals, or a gain in 钓鱼次数. It
 * then animates it toward a matching view on the host screen. The host is the activity, or else
 * the first resumed fragment found depth-first, that implements IAnimaDialogContainer. A posted
 * runnable flies the icon to that container's target view and updates its text from the old value
 * to the new one. The completion lambda then runs the callback and closes the dialog. If no target
 * view exists, the dialog closes after one second instead.
 */
package com.spring.work2.ui.widget

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.solroto.base.binding.BindingDialogFragment
import com.spring.work2.databinding.Work2DialogAnimaBinding
import com.who.prcb.lucky.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.DecimalFormat

class Work2AnimaDialog : BindingDialogFragment<Work2DialogAnimaBinding>() {
    /**
     * Runs just before dismissal, after the animation or the one-second fallback. It is a plain
     * field, not part of the arguments Bundle.
     */
    var mCallback: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.__widget_dialog_scale)
        val count = requireArguments().getInt("count", 0)
        val fromBalance = requireArguments().getDouble("fromBalance", 0.0)
        val toBalance = requireArguments().getDouble("toBalance", 0.0)
        val isHook = requireArguments().getBoolean("isHook", false)
        // Bundle.getInt without a default returns 0 for a missing key, so an absent fromHook or
        // toHook counts as 0.
        val fromHook = requireArguments().getInt("fromHook")
        val toHook = requireArguments().getInt("toHook")

        if (isHook) {
            binding.ivHongBao.visibility = View.GONE
            binding.ivHook.visibility = View.VISIBLE
            // Shows only the difference: fromHook 3 and toHook 8 give "+5钓鱼次数".
            binding.tvHongBao.text = "+${toHook - fromHook}钓鱼次数"
            binding.ivHongBao.setImageResource(R.drawable.__work2_home_hook_small)
            // Posted so the animation starts after the current layout pass, once the views have
            // positions.
            binding.ivHook.post {
                tryPlayHookAnima(count, fromHook, toHook)
            }
        } else {
            binding.ivHongBao.visibility = View.VISIBLE
            binding.ivHook.visibility = View.GONE
            // "#0.00" keeps at least one integer digit and two decimals: from 1.5 to 3.25 shows
            // "1.75元", and a gain of 0.3 shows "0.30元".
            binding.tvHongBao.text = "${DecimalFormat("#0.00").format(toBalance - fromBalance)}元"
            binding.root.post {
                tryPlayAnima(count, fromBalance, toBalance)
            }
        }
    }

    private fun tryPlayAnima(count: Int, fromBalance: Double, toBalance: Double) {
        val containerActivity = requireActivity()
        val container = tryFindIAnimaDialogContainer(containerActivity)
        // With no container, or no target view in it, there is nothing to fly toward, so the
        // dialog closes by itself after one second.
        if (container?.coinTargetView() == null) {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1000)
                dismissAndCallback()
            }
            return
        }
        val animCoin = binding.animCoin
        val ivHongBao = binding.ivHongBao
        // coinTargetView() is read again because a function result cannot be smart-cast, so the
        // null check below is still needed.
        val targetView = container.coinTargetView()
        val targetTextView = container.coinTextView()
        if (targetView != null) {
            val runnable = AnimaStartRunnable(
                animCoin,
                count,
                targetView,
                ivHongBao,
                fromBalance,
                toBalance,
                targetTextView,
                {
                    dismissAndCallback()
                },
                true
            )
            animCoin.post(runnable)
        }
    }

    private fun tryPlayHookAnima(count: Int, fromHook: Int, toHook: Int) {
        val containerActivity = requireActivity()
        val container = tryFindIAnimaDialogContainer(containerActivity)
        // Same one-second fallback as the balance path, but keyed on hookTargetView.
        if (container?.hookTargetView() == null) {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1000)
                dismissAndCallback()
            }
            return
        }
        val animCoin = binding.animCoin
        val ivHook = binding.ivHook
        val targetView = container.hookTargetView()
        val targetTextView = container.hookTextView()
        if (targetView != null) {
            // Integer counterpart of the balance runnable, counting fromHook up to toHook on
            // hookTextView.
            val runnable = AnimaStartIntRunnable(
                animCoin,
                count,
                targetView,
                ivHook,
                fromHook,
                toHook,
                targetTextView,
                {
                    dismissAndCallback()
                },
                true
            )
            animCoin.post(runnable)
        }
    }

    /**
     * viewLifecycleOwner throws when there is no view, so a late animation end after the view is
     * gone simply returns. The callback runs before the dismissal.
     */
    private fun dismissAndCallback() {
        if (view == null) {
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * 尝试通过递归方式找到IAnimaDialogContainer
     */
    private fun tryFindIAnimaDialogContainer(activity: FragmentActivity): IAnimaDialogContainer? {
        // An activity implementing the interface wins over any fragment inside it.
        if (activity is IAnimaDialogContainer) {
            return activity
        }
        return tryFindIAnimaDialogContainerFromFM(activity.supportFragmentManager)
    }

    private fun tryFindIAnimaDialogContainerFromFM(fm: FragmentManager): IAnimaDialogContainer? {
        // Search is pre-order in fragment-list order. A container that is not resumed is skipped,
        // but its child fragments are still searched.
        fm.fragments.forEach {
            if (it is IAnimaDialogContainer &&
                // 使用一个可见的容器
                it.isResumed) {
                return it
            }
            val target = tryFindIAnimaDialogContainerFromFM(it.childFragmentManager)
            if (target != null) {
                return target
            }
        }
        return null
    }

    /**
     * No dimming is applied behind the dialog.
     */
    override fun enableDim(): Boolean {
        return false
    }

    override fun interceptBack(): Boolean {
        return true
    }

    companion object {
        /**
         * isHook is never set here, so dialogs opened through this method always take the balance
         * branch.
         */
        fun show(
            fm: FragmentManager,
            count: Int,
            fromBalance: Double,
            toBalance: Double,
            callback: (() -> Unit)? = null
        ) {
            val dlg = Work2AnimaDialog()
            dlg.arguments = bundleOf(
                "count" to count,
                "fromBalance" to fromBalance,
                "toBalance" to toBalance,
            )
            dlg.mCallback = callback
            dlg.show(fm)
        }
    }
}
