package imagefetch

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.lang.ref.WeakReference

/** One image load into a weakly held view: its url, caches and fallback; the other settings are the caller's. */
class BitmapRequest {
    var url: String? = null
    var imageViewRef: WeakReference<ImageView>? = null
    var memCache = true
    var fileCache = true
    var targetWidth = 0
    var fallbackId = 0
    var animationId = 0
    var policy = 0
    var rotation = 0
    var preset: Any? = null
    var ratio = 0f
    var anchor = 0f
    var headers: Any? = null

    fun load(context: Context) {
        val view = imageViewRef?.get() ?: return
        var request = Glide.with(context).load(url).skipMemoryCache(!memCache)
        if (!fileCache) request = request.diskCacheStrategy(DiskCacheStrategy.NONE)
        if (fallbackId != 0) request = request.error(fallbackId)
        request.into(view)
    }
}
