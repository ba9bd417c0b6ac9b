package spannable

import android.text.Spannable
import app.lifecycle.SdkUtils

/** Colours the first [target] in this text. */
fun Spannable.highlightText(target: String, color: Int) = SdkUtils.setForegroundColor(this, target, color)

/** Scales the first [target] in this text by [proportion]. */
fun Spannable.scaleText(target: String, proportion: Float) = SdkUtils.setRelativeSize(this, target, proportion)
