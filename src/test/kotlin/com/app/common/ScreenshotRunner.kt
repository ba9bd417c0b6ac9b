/*
 * Walks the app's start screens and saves a screenshot of each one. An image is drawn from the
 * window's decor view, and for a dialog the dialog's own window is drawn on top of a dimmed copy
 * of the screen. Each next screen is built from the intent the last screen started, and is skipped
 * if its class cannot be loaded. The class-level setup starts the local server and gives the media
 * player shadow info for any source.
 */
package com.app.common

import com.anythink.splashad.api.ATSplashAd
import java.util.concurrent.TimeUnit
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ixnovik.privacy.ui.FirstDialogFragment
import com.who.prcb.lucky.server.AppServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/**
 * The start command (not a test: Surefire's default includes skip it): starts the launcher, walks the start as a
 * person would (consent, a policy page, back, agree, the next screen), with the server stand-in running, and writes a
 * PNG of each screen reached to target/screenshots/. Run: mvn -B verify -Dtest=ScreenshotRunner
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreenshotRunner {
    /**
     * The folder is created when the runner is built, before any image is written.
     */
    private val dir = File("target/screenshots").apply { mkdirs() }

    /**
     * Drains the main looper first, so pending layout and posted work show in the image.
     */
    private fun shoot(name: String, activity: Activity, dialog: DialogFragment? = null) {
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        // Needs the decor view laid out: a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // A dialog has its own window, so it is drawn separately over a black layer at alpha 150
        // to copy the dimmed look.
        dialog?.dialog?.window?.decorView?.let { top: View ->
            canvas.drawColor(Color.argb(150, 0, 0, 0))
            top.draw(canvas)
        }
        // PNG is lossless, so the quality value of 100 has no effect.
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screenshots/$name.png")
    }

    /** Starts the activity the intent names, if the class exists yet. */
    private fun open(from: Activity): FragmentActivity? {
        val intent = shadowOf(from.application).nextStartedActivity ?: return null
        // A missing class gives null instead of failing the run.
        val cls = runCatching { Class.forName(intent.component!!.className) }.getOrNull()
        if (cls == null) println("next screen ${intent.component!!.className} is not in the build yet")
        @Suppress("UNCHECKED_CAST")
        return cls?.let { Robolectric.buildActivity(it as Class<FragmentActivity>, intent).setup().get() }
    }

    @Test
    fun start() {
        val launcher = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val consent = launcher.supportFragmentManager.findFragmentByTag(FirstDialogFragment::class.java.name) as FirstDialogFragment
        shoot("1-consent", launcher, consent)
        val content = consent.binding.tvContent
        val text = content.text as Spannable
        // Taps the policy link through the span at the first character of its title.
        text.getSpans(text.indexOf("《隐私政策》"), text.indexOf("《隐私政策》") + 1, ClickableSpan::class.java).single().onClick(content)
        // The page is finished after its shot, so the walk goes back to the consent dialog.
        open(launcher)?.let { page -> shoot("2-privacy-policy", page); page.finish() }
        consent.binding.yes.performClick()
        ShadowLooper.idleMainLooper()
        // Gives the splash ad its two show periods, as in the launcher test, before it hands on.
        repeat(2) { ShadowLooper.idleMainLooper(ATSplashAd.SHOW_MS, TimeUnit.MILLISECONDS) }
        // About 2 s of draining and sleeping, so content loaded in the background can arrive
        // before the shot.
        open(launcher)?.let { repeat(100) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }; shoot("3-main-screen", it) }
    }

    companion object {
        /** Before the app starts, so that it reads the stand-in's address. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServer.start()
            // Every media source is reported as 100 ms long with no preparation delay, so playback
            // has info to work with.
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppServer.stop()
    }
}
