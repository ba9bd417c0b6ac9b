/*
 * FishJS reads lifecycleOwner to run each bridge call in that owner's lifecycle scope. It uses fm
 * for the reward dialogs and ac with iActionLoading for the red packet dialog, and it calls the
 * remaining methods from those coroutines.
 */
package com.spring.work2.ui.fish

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ixnovik.vm_action.loading.IActionLoading

/**
 * What the H5 page may ask of the native page through [FishJS].
 */
interface FishJSListener {
    val ctx: Context
    val ac: FragmentActivity
    val fm: FragmentManager
    val iActionLoading: IActionLoading
    val lifecycleOwner: LifecycleOwner
    fun hideAgeButton()
    fun hideGuide()
    fun hideHook()
    fun hideMenuBar()
    fun showAgeButton()
    fun showGuide()
    fun showHook()
    fun showMenuBar()
    fun refreshPage()
    fun exitApp()
}
