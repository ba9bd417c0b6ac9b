/*
 * Builds SettingItem from attribute sets and checks how siTitle, siIcon, siShowSwitch and
 * siIconVisible set its properties and views.
 */
package com.solroto.widget

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingItemTest {

    @Test
    fun attributesSetTheRow() {
        val context = RuntimeEnvironment.getApplication()
        val item = SettingItem(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.siTitle, "隐私政策")
            .addAttribute(R.attr.siIcon, "@android:drawable/ic_menu_info_details")
            .build())
        assertEquals("隐私政策", item.title.toString())
        assertNotNull(item.icon)
        // With no siIconVisible or siShowSwitch given, the icon is visible, no switch is shown and
        // the right-hand text stays visible.
        assertTrue(item.iconVisible)
        assertFalse(item.showSwitch)
        assertEquals(View.VISIBLE, item.binding.rightText.visibility)

        val switchRow = SettingItem(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.siShowSwitch, "true")
            .addAttribute(R.attr.siIconVisible, "false")
            .build())
        assertTrue(switchRow.showSwitch)
        // Showing the switch hides the right-hand text with GONE, so it takes no space in the row.
        assertEquals(View.GONE, switchRow.binding.rightText.visibility)
        assertFalse(switchRow.iconVisible)
    }
}
