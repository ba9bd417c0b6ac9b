// Stand-in for the UIWidget library's RadiusFrameLayout (com.aries.ui, not served): a FrameLayout
// inflated from XML; its background comes from the layout.
package com.aries.ui.view.radius

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RadiusFrameLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
