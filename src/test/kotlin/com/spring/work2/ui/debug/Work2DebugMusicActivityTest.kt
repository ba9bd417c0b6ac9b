package com.spring.work2.ui.debug

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import sound.SoundPlayer

@RunWith(RobolectricTestRunner::class)
class Work2DebugMusicActivityTest {

    @Test
    fun oneButtonPerSoundAndTheLoopOnlyWhileVisible() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val controller = Robolectric.buildActivity(Work2DebugMusicActivity::class.java).setup()
        val ll = controller.get().binding.ll
        assertEquals(15, ll.childCount)
        assertEquals("dialog015", (ll.getChildAt(14) as Button).text)
        ll.getChildAt(0).performClick()
        assertNotNull(SoundPlayer.player)
        controller.pause()
        assertNull(SoundPlayer.player)
    }
}
