/*
 * Dialog fragment on a view-binding base that applies a window animation style once its view
 * exists and closes when the OK view is tapped.
 */
package com.spring.work2.ui.widget

import android.os.Bundle
import android.view.View
import com.solroto.base.binding.BindingDialogFragment
import com.spring.work2.databinding.Work2DialogFragmentAgeBinding

class Work2AgeDialog : BindingDialogFragment<Work2DialogFragmentAgeBinding>() {
    /**
     * 拦截返回操作，返回true
     */
    override fun interceptBack(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //设置动画
        dialog?.window?.setWindowAnimations(com.who.prcb.lucky.R.style.__widget_dialog_scale)
        // dismissAllowingStateLoss avoids the exception that a plain dismiss throws after state is
        // saved.
        binding.tvOk.setOnClickListener {
            //关闭
            dismissAllowingStateLoss()
        }
    }

}
