// Stand-in for the UIWidget library's RadiusTextView (com.aries.ui, not served): a TextView
// inflated from XML; its background comes from the layout.
package com.aries.ui.view.radius

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RadiusTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
