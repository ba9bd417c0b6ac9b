/*
 * Hosts Work2WithdrawFragment in withdrawContainer and hands it the starting intent's extras as
 * its arguments.
 */
package com.spring.work2.ui.withdraw

import android.os.Bundle
import com.solroto.base.binding.BindingActivity
import com.spring.work2.databinding.Work2ActivityWithdrawBinding

/** Hosts the game's withdraw page; the starter's extras (showGuide) become the page's arguments. */
class Work2WithdrawActivity : BindingActivity<Work2ActivityWithdrawBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after re-creation the fragment manager restores the fragment
        // itself, and replacing here would build a second copy; commitAllowingStateLoss lets the
        // commit pass even once state is saved.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.withdrawContainer.id, Work2WithdrawFragment().apply { arguments = intent.extras })
                .commitAllowingStateLoss()
        }
    }
}
