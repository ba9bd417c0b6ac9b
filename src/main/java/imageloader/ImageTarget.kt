package imageloader

import android.content.Context
import android.view.View

/** The context and target view of an ad image load (GMNativeAdapter fills its icon through it). */
class ImageTarget(val context: Context) {
    var view: View? = null
}
