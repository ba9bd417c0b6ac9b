/*
 * Shows a hint dialog with a scale window animation that its OK button closes, and it returns true
 * from interceptBack.
 */
package com.solroto.withdraw.ui.withdraw

import android.os.Bundle
import android.view.View
import com.solroto.base.binding.BindingDialogFragment
import com.solroto.withdraw.databinding.WithdrawFragmentWithdrawHintBinding
import com.who.prcb.lucky.R

class WithdrawHintDialogFragment : BindingDialogFragment<WithdrawFragmentWithdrawHintBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.__widget_dialog_scale)

        binding.tvOk.setOnClickListener {
            // Allowing state loss lets the dismiss run even after the host's state is saved,
            // without throwing.
            dismissAllowingStateLoss()
        }
    }

    override fun interceptBack(): Boolean {
        return true
    }

}
