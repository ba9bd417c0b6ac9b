/*
 * Runs one fixed callback on ref, chosen by type, so one Runnable class can be posted for several
 * jobs. ref must match the type or the cast throws ClassCastException.
 */
package com.app.common

import app.ads.reward.RewardVideoListener
import ad.core.AdAdapter
import com.spring.work2.ui.withdraw.Work2WithdrawFragment

class DispatchRunnable(val ref: Any, val type: Int) : Runnable {
    override fun run() {
        // Any type outside 0 to 4 treats ref as a function with no arguments.
        when (type) {
            0 -> {
                (ref as BaseApplication).sendPing()
            }

            1 -> {
                (ref as RewardVideoListener).adapter.adListener?.onAdPrice(0.0)
            }

            2 -> {
                (ref as AdAdapter).adListener?.onAdPrice(0.0)
            }

            3 -> {
                (ref as AdAdapter).adListener?.onAdClick()
            }

            4 -> {
                Work2WithdrawFragment.runAction(ref as Work2WithdrawFragment)
            }

            else -> {
                (ref as () -> Unit).invoke()
            }
        }
    }
}
