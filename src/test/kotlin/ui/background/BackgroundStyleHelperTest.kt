/*
 * Builds a TextView from an attribute set and lets BackgroundStyleHelper style it. It checks that
 * the background's solid colour follows the pressed and disabled states. It also checks that the
 * text colour follows pressed and falls back to the normal colour for states that were given no
 * attribute.
 */
package ui.background

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.who.prcb.lucky.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackgroundStyleHelperTest {

    @Test
    fun eachStateGetsItsColoursAndMissingOnesFallBackToNormal() {
        val context = RuntimeEnvironment.getApplication()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.bshBgColor, "#FFFFFF")
            .addAttribute(R.attr.bshBgPressed, "#FF0000")
            .addAttribute(R.attr.bshBgDisabled, "#CCCCCC")
            .addAttribute(R.attr.bshStrokeWidth, "2px")
            .addAttribute(R.attr.bshStrokeColor, "#0000FF")
            .addAttribute(R.attr.bshTextColor, "#000000")
            .addAttribute(R.attr.bshTextPressed, "#FFFFFF")
            .build()
        val view = TextView(context)
        BackgroundStyleHelper(view, context, attrs).applyBackground()

        // background.current is the drawable the state list picked for the view's present state.
        // The cast fails unless the helper built a GradientDrawable with a solid colour.
        fun bg() = (view.background.current as GradientDrawable).color!!.defaultColor
        assertEquals(0xFFFFFFFF.toInt(), bg())
        view.isPressed = true
        assertEquals(0xFFFF0000.toInt(), bg())
        view.isPressed = false
        // Pressed is cleared first, so only the disabled state is in play.
        view.isEnabled = false
        assertEquals(0xFFCCCCCC.toInt(), bg())

        val text = view.textColors
        assertEquals(0xFF000000.toInt(), text.defaultColor)
        assertEquals(0xFFFFFFFF.toInt(), text.getColorForState(intArrayOf(android.R.attr.state_pressed), 0))
        // no activated or disabled text colour given: the normal one
        assertEquals(0xFF000000.toInt(), text.getColorForState(intArrayOf(android.R.attr.state_activated), 0))
        // A negated state attribute means that state is absent, so this asks for the disabled text
        // colour.
        assertEquals(0xFF000000.toInt(), text.getColorForState(intArrayOf(-android.R.attr.state_enabled), 0))
    }
}
