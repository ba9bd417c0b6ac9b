package toast

import ads.util.AppContext
import android.widget.Toast

/** Shows the app's toasts: a new one takes the place of the one still showing. */
object ToastUtils {
    private var last: Toast? = null

    fun show(toast: Toast) {
        last?.cancel()
        last = toast
        toast.show()
    }

    fun show(text: CharSequence) = show(Toast.makeText(AppContext.application, text, Toast.LENGTH_SHORT))
}
