package cn.ixravan.mad.topon.auto

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.ixravan.mad.topon.TopOnNativeAdapter
import com.who.prcb.lucky.R

@Suppress("DEPRECATION")
class NativeFullActivity : androidx.activity.ComponentActivity() {

    private val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main)

    private var adapter: TopOnNativeAdapter? = null

    // Close button handler: notifies the adapter, then leaves the screen
    private fun onCloseClick(adapter: TopOnNativeAdapter, view: View) {
        adapter.customCloseCallback.invoke()
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_native_full)

        val root = findViewById<FrameLayout>(R.id.root)

        val countDownView = findViewById<TextView>(R.id.count_down_view)
        val closeView = findViewById<ImageView>(R.id.closeView)

        // Finishes right after setting the layout, so this screen never stays visible.
        finish()
    }

    override fun onDestroy() {
        // Drops the adapter reference so it is not held after destruction.
        adapter = null
        super.onDestroy()
    }

    /**
     * Left empty so the back key does not close this screen; only finish() leaves it.
     */
    override fun onBackPressed() {
    }

}
