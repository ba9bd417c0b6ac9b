/*
 * Toggles a checked flag on click through setChecked. That method skips requests that match the
 * current state or that arrive while animator is running. Otherwise it posts a ThumbSlideRunnable
 * with the old state and a callback that commits the flag and notifies onCheckedChanged.
 */
package com.spring.work2.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.spring.work2.databinding.Work2ItemTextSwitchBinding

class TextSwitch(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0, 0) {


    private var checked: Boolean = false
        private set

    /**
     * Passing true adds the inflated layout to this frame as its child.
     */
    val binding =
        Work2ItemTextSwitchBinding.inflate(LayoutInflater.from(context), this, true)

    // 选中状态改变回调
    var onCheckedChanged: ((Boolean) -> Unit)? = null
    var animator: ObjectAnimator? = null

    init {
        setOnClickListener {
            // 点击时切换选中状态
            setChecked(!checked)
        }
    }

    fun setChecked(checked: Boolean) {
        if (this.checked == checked) {
            return
        }
        // checked keeps its old value until this callback runs, so clicks made before then still
        // toggle from the old state.
        val endCallback: () -> Unit = {
            this.checked = checked
            // 结束时调用
            this.onCheckedChanged?.invoke(checked);
        }
        if (this.checked == checked || (animator?.isRunning == true)) {
            //点击已选中不可重复点击，动画过程中不可点击
            return
        } else if (!this.checked && checked) {
            // 传入切换前的状态
            binding.root.post(ThumbSlideRunnable(this,false, endCallback))
        } else {
            binding.root.post(ThumbSlideRunnable(this,true, endCallback))
        }
    }

    companion object{
        const val initialFlag = 0
    }
}
