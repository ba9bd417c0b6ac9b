package music

import android.media.MediaPlayer

/**
 * The one looping background track of the app.
 */
object BackgroundMusic {
    var player: MediaPlayer? = null
}
