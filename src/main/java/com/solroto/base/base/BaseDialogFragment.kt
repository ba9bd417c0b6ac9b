/*
 * Base for full-screen dialogs. onCreate picks a dimmed or a plain full-screen style, and
 * onCreateView inflates layoutId(). onViewCreated applies the ImmersionBar setup and sends the
 * back key to interceptBack. An exception thrown while showing is printed instead of propagated. A
 * second show overload accepts a nullable manager and tags the dialog with its class name.
 */
package com.solroto.base.base

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.ImmersionBar
import com.who.prcb.lucky.R
import com.ixnovik.adapter.AppAdapter
import immersion.ImmersionBarProvider
import ui.binding.PageHost

abstract class BaseDialogFragment : DialogFragment(),
        FragmentHost, PageHost, ImmersionBarProvider {

    abstract fun layoutId(): Int

    /**
     * 是否置灰
     */
    open fun enableDim(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before DialogFragment builds the dialog, for the theme to take
        // effect.
        if (enableDim()) {
            setStyle(STYLE_NORMAL, R.style.BaseDialog_FullScreen_Dim)
        } else {
            setStyle(STYLE_NORMAL, R.style.VMDialog_FullScreen)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createContentView(inflater, container)
    }

    open fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return inflater.inflate(layoutId(), parent, false)
    }

    override fun appAdapter(block: AppAdapter.() -> Unit): AppAdapter {
        return super.appAdapter(block)
    }

    override fun getImmersionBar(): ImmersionBar? {
        // Not cached in a field, unlike BaseActivity's bar; each call asks ImmersionBar.with for
        // this fragment.
        return ImmersionBar.with(this)
    }

    open fun initImmersionBar(immersionBar: ImmersionBar?) {
        if (immersionBar == null) return
        immersionBar.apply {
            statusBarDarkFont(true, 0.2f)
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
            fitsSystemWindows(false)
            init()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar(immersionBar)
        // If interceptBack returns true, the back key is consumed and the dialog stays open. The
        // default false leaves back to the dialog's normal handling.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                interceptBack()
            } else {
                false
            }
        }
    }

    /**
     * 拦截返回事件
     */
    open fun interceptBack(): Boolean {
        return false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Catches any Throwable, for example an IllegalStateException from showing after state was
        // saved. In that case the dialog is not shown.
        try {
            super.show(manager, tag)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 以类名作为tag显示对话框
     */
    fun show(fm: FragmentManager?) {
        if (fm == null) return
        // Using the class name as the tag gives every instance of the same dialog class the same
        // tag. A null manager shows nothing.
        show(fm, javaClass.name)
    }

}
