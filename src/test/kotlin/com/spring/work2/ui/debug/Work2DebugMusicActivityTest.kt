/*
 * Checks the debug music screen: it builds one button per sound, tapping a button starts
 * SoundPlayer's player and pausing the screen clears it, and a played sound, from a button or from
 * AdSdkUtils.playDialogSound, ends its MediaPlayer.
 */
package com.spring.work2.ui.debug

import android.os.Looper
import android.widget.Button
import app.nativead.AdSdkUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import sound.SoundPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Work2DebugMusicActivityTest {

    @Test
    fun oneButtonPerSoundAndTheLoopOnlyWhileVisible() {
        // Every MediaPlayer made from here on reports a 100 ms clip that is ready with no
        // preparation delay, so each sound can finish within the looper time the test idles.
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

    /** A button's sound, and a dialog's, gives its player back once it has played. */
    @Test
    fun aPlayedSoundReleasesItsPlayer() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val players = ArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        Robolectric.buildActivity(Work2DebugMusicActivity::class.java).setup().get().binding.ll.getChildAt(0).performClick()
        AdSdkUtils.playDialogSound("dialog002")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The first player created is left out, and the two after it, the button's and the
        // dialog's, must have reached END, since 200 ms of idle outlasts their 100 ms clips.
        assertEquals(listOf(ShadowMediaPlayer.State.END, ShadowMediaPlayer.State.END), players.drop(1).map { it.state })
    }
}
