/*
 * Base activity that builds each screen in a fixed order: set the orientation, inflate layoutId()
 * as the content view, create and configure an ImmersionBar, then attach a toolbar. Subclasses
 * supply the layout and may override any hook. createToolbar, attachStyle and toolbarTopMargin
 * together decide how the toolbar is placed. getResources forces default configuration values on
 * every call. A touch that goes down outside the focused EditText hides the soft keyboard.
 */
package com.solroto.base.base

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.ixnovik.adapter.AppAdapter
import host.ToolbarHost
import immersion.ImmersionBarProvider
import ui.binding.PageHost
import toolbar.ToolbarAttachStyle
import app.ad.util.AdUtils

/**
 * BaseActivity基类
 */
abstract class BaseActivity : AppCompatActivity(), FragmentHost, PageHost,
    ImmersionBarProvider, ToolbarHost {

    /**
     * Set once in onCreate and returned by getImmersionBar; it is null before then.
     */
    private var mImmersionBar: ImmersionBar? = null

    /**
     * 布局id
     */
    abstract fun layoutId(): Int

    /**
     * 创建内容视图
     */
    open fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Inflated without attaching. onCreate passes a null parent, so setContentView supplies
        // the root's layout params.
        return inflater.inflate(layoutId(), parent, false)
    }

    /**
     * 创建toolbar
     * 子类如果需要显示toolbar，覆写此方法
     */
    override fun createToolbar(): View? = null

    /**
     * Toolbar上边距
     */
    override fun toolbarTopMargin(): Int {
        // getIdentifier returns 0 when the name, type and package match nothing, so a missing
        // resource yields a margin of 0 instead of throwing.
        val resourceId = resources.getIdentifier(AdUtils.decodeBase64Utf8(""), AdUtils.decodeBase64Utf8(""), AdUtils.decodeBase64Utf8(""))
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * Toolbar附着样式
     */
    override fun attachStyle(): ToolbarAttachStyle = ToolbarAttachStyle.DEFAULT

    /**
     * 将toolbar附着到页面
     */
    override fun attachToolbar(activity: Activity) {
        val style = attachStyle()
        val topMargin = toolbarTopMargin()
        val toolbar = createToolbar()
        // The style decides how the toolbar and margin are applied. The toolbar is null unless a
        // subclass overrides createToolbar.
        style.attach(activity, toolbar, topMargin)
    }

    /**
     * 起始页面方向
     */
    open fun defaultScreenOrientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDefaultScreenOrientation()
        val contentView = createContentView(layoutInflater, null)
        setContentView(contentView)
        // Created after the content view is set and before the toolbar is attached. Subclasses
        // restyle it through initImmersionBar, as MainActivity does.
        mImmersionBar = ImmersionBar.with(this)
        initImmersionBar(mImmersionBar)
        attachToolbar(this)
    }

    open fun setDefaultScreenOrientation() {
        val orientation = defaultScreenOrientation()
        requestedOrientation = orientation
    }

    override fun appAdapter(block: AppAdapter.() -> Unit): AppAdapter {
        return super.appAdapter(block)
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // A Configuration reset with setToDefaults is applied on every call, so user settings such
        // as a system font scale of 1.3 become 1.0 for this activity's resources.
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    override fun getImmersionBar(): ImmersionBar? {
        return mImmersionBar
    }

    open fun isShouldHideInput(view: View?, event: MotionEvent): Boolean {
        if (view != null && view is EditText) {
            // Example: an EditText at (100, 400) sized 300x80 spans x 100 to 400 and y 400 to 480.
            // A touch at (50, 420) lies outside it and returns true. Edges count as outside
            // because the comparisons are strict.
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val top = location[1]
            val right = location[0] + view.width
            val bottom = top + view.height
            return !((event.x > location[0] && event.x < right && event.y > top && event.y < bottom))
        }
        // With no focus, or focus on a view that is not an EditText, the keyboard is never hidden.
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN runs the keyboard check, and that event still goes through the normal
        // super dispatch afterwards.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            try {
                if (isShouldHideInput(view, ev)) {
                    val inputManager =
                        ContextCompat.getSystemService(this, InputMethodManager::class.java)
                    if (inputManager != null && view != null) {
                        inputManager.hideSoftInputFromWindow(
                            view.windowToken,
                            0
                        )
                        val contentView = findViewById<ViewGroup>(android.R.id.content)
                        // Focusing the content's first child takes focus off the EditText. The !!
                        // throws when content has no child, and the catch below prints that
                        // exception.
                        val focusableView = contentView.getChildAt(0)!!
                        focusableView.isFocusable = true
                        focusableView.isFocusableInTouchMode = true
                        focusableView.requestFocus()
                        onHideSoftInput(view as EditText)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return super.dispatchTouchEvent(ev)
        } else {
            // Other actions bypass super: the window handles them first, then onTouchEvent if the
            // window did not consume them.
            return (window.superDispatchTouchEvent(ev) || onTouchEvent(ev))
        }
    }

    /**
     * Called only after a touch outside the EditText has hidden the keyboard, and it receives that
     * EditText.
     */
    open fun onHideSoftInput(view: EditText) {
        // 子类处理隐藏键盘
    }

    open fun initImmersionBar(immersionBar: ImmersionBar?) {
        // Does nothing when no bar is given. Otherwise it sets dark status bar text, transparent
        // bars and no window fitting.
        if (immersionBar == null) return
        immersionBar.apply {
            statusBarDarkFont(true, 0.2f)
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
            fitsSystemWindows(false)
            init()
        }
    }
}
