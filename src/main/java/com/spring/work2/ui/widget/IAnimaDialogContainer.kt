package com.spring.work2.ui.widget

import android.widget.ImageView
import android.widget.TextView

/**
 * A host (Activity or resumed Fragment) that [Work2AnimaDialog] flies coins and hooks to: the
 * target views and the texts that count up.
 */
interface IAnimaDialogContainer {
    fun coinTargetView(): ImageView?
    fun coinTextView(): TextView?
    fun hookTargetView(): ImageView?
    fun hookTextView(): TextView?
}
