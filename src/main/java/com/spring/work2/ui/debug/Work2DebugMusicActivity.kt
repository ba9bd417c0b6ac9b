/*
 * Builds a debug screen with one button per dialog sound name, where each click calls
 * SoundPlayer.play with that name. The screen also loops dialog010 while it is in the foreground.
 * SoundPlayer.player is the shared state: onResume replaces it with the new looping player, and
 * onPause stops, releases and clears it.
 */
package com.spring.work2.ui.debug

import android.media.MediaPlayer
import android.os.Bundle
import android.widget.Button
import ads.util.AppContext
import com.solroto.base.loading.LoadingActivity
import com.solroto.base.toolbar.baseToolbar
import com.spring.work2.databinding.Work2ActivityDebugBinding
import sound.SoundPlayer

class Work2DebugMusicActivity : LoadingActivity<Work2DebugVM, Work2ActivityDebugBinding>() {

    /**
     * Each name is paired with a lambda that captures it, so every button plays its own sound.
     */
    private fun createChild() = listOf(
        "dialog001",
        "dialog002",
        "dialog003",
        "dialog004",
        "dialog005",
        "dialog006",
        "dialog007",
        "dialog008",
        "dialog009",
        "dialog010",
        "dialog011",
        "dialog012",
        "dialog013",
        "dialog014",
        "dialog015",
    ).map { name ->
        name to {
            SoundPlayer.play(name)
        }
    }

    override fun createToolbar() =
        baseToolbar("调试页 Music")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Buttons are added to binding.ll in list order, so dialog001 ends up on top.
        createChild().forEach { (name, action) ->
            Button(this).apply {
                text = name
                setClickListener(this) {
                    action()
                }
            }.let {
                binding.ll.addView(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the looping music once the screen leaves the foreground.
        SoundPlayer.player?.stop()
        SoundPlayer.player?.release()
        SoundPlayer.player = null
    }

    override fun onResume() {
        super.onResume()
        // Releasing any earlier player first keeps a single looping player alive, and nulling it
        // prevents calls on a released MediaPlayer, which would throw IllegalStateException.
        SoundPlayer.player?.stop()
        SoundPlayer.player?.release()
        SoundPlayer.player = null

        val mp = MediaPlayer.create(
            AppContext.application,
            com.who.prcb.lucky.R.raw.dialog010
        ).apply {
            isLooping = true
        }
        mp.start()
        SoundPlayer.player = mp
    }
}
