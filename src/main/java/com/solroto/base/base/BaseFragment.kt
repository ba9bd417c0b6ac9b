/*
 * Base fragment that inflates its content view, applies the hosting activity's immersion bar and
 * tracks whether the fragment is really visible to the user. Hidden changes, the user-visible
 * hint, resume, pause and the parent's visibility each recompute one combined flag and pass it to
 * a lazily built FragmentVisibilityHelper. When onUserVisibilityChanged receives true, the
 * immersion bar is set up again.
 */
package com.solroto.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import immersion.ImmersionBarProvider
import ui.binding.PageHost
import fragment.visibility.FragmentVisibilityHelper
import fragment.visibility.UserVisibilityListener

abstract class BaseFragment : Fragment(), FragmentHost, PageHost, ImmersionBarProvider,
    UserVisibilityListener {

    /**
     * Built on first use, with this fragment as both arguments, since it is both the Fragment and
     * the UserVisibilityListener.
     */
    private val userVisibilityManager by lazy { FragmentVisibilityHelper(this, this) }

    abstract fun layoutId(): Int

    open fun createContentView(inflater: LayoutInflater, group: ViewGroup?): View =
        inflater.inflate(layoutId(), group, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createContentView(layoutInflater, container)
    }

    open fun initImmersionBar(immersionBar: ImmersionBar?) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar(getImmersionBar())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        with(userVisibilityManager) {
            // All three conditions must hold. For example, unhiding a fragment whose hint is true
            // still gives false while initialized is false.
            setUserVisibility(initialized && !hidden && fragment.userVisibleHint, true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        with(userVisibilityManager) {
            setUserVisibility(initialized && !fragment.isHidden && isVisibleToUser, true)
        }
    }

    override fun onResume() {
        super.onResume()
        with(userVisibilityManager) {
            // Only top-level fragments set their visibility here; nested ones get theirs through
            // onParentUserVisibilityChanged.
            if (fragment.parentFragment == null) {
                setUserVisibility(!fragment.isHidden && fragment.userVisibleHint, true)
            }
        }
    }

    override fun onParentUserVisibilityChanged(visible: Boolean) {
        with(userVisibilityManager) {
            // Keeping the parent's visibility in initialized stops later hidden or hint changes
            // from reporting visible while the parent is invisible.
            initialized = visible
            setUserVisibility(
                visible && !fragment.isHidden && fragment.userVisibleHint,
                true
            )
        }
    }

    override fun onUserVisibilityChanged(visible: Boolean) {
        if (visible) {
            initImmersionBar(getImmersionBar())
        }
    }

    override fun onPause() {
        super.onPause()
        userVisibilityManager.setUserVisibility(false, false)
    }

    override fun getImmersionBar() = when (activity) {
        is ImmersionBarProvider -> (activity as ImmersionBarProvider).getImmersionBar()
        else -> null
    }


}
