package sound

import android.media.MediaPlayer
import ads.util.AppContext

/** Plays the dialog sounds by their raw name (as AdSdkUtils.playDialogSound does) and holds the looping player of the debug screen. */
object SoundPlayer {
    var player: MediaPlayer? = null

    fun play(name: String) {
        val app = AppContext.application
        val raw = app.resources.getIdentifier(name, "raw", app.packageName)
        if (raw != 0) {
            try {
                MediaPlayer.create(app, raw).apply { setOnCompletionListener { it.release() } }.start()
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
    }
}
