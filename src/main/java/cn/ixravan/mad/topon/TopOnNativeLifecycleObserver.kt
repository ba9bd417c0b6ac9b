/*
 * Forwards an Activity's resume, pause and destroy events to a native ad; on destroy it also stops
 * the renderer's scale animation, if one exists, so it no longer runs after the ad is destroyed.
 */
package cn.ixravan.mad.topon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.nativead.api.NativeAd

internal class TopOnNativeLifecycleObserver(
    private val nativeAd: NativeAd,
    private val renderer: TopOnNativeRenderer
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                nativeAd.onResume()
            }
            Lifecycle.Event.ON_PAUSE -> {
                nativeAd.onPause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                nativeAd.destory()
                renderer.scaleAnimation?.cancel()
            }
            else -> {}
        }
    }
}
