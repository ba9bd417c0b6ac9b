package cn.ixravan.mad.topon.auto

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.ixravan.mad.topon.TopOnNativeAdapter
import com.who.prcb.lucky.R
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class NativeFullActivity : androidx.activity.ComponentActivity() {

    private val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main)

    private var adapter: cn.ixravan.mad.topon.TopOnNativeAdapter? = null

    // Close button handler: notifies the adapter, then leaves the screen
    private fun onCloseClick(adapter: TopOnNativeAdapter, view: View) {
        adapter._customCloseCallback.invoke()
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_native_full)

        val root = findViewById<FrameLayout>(R.id.root)

        val countDownView = findViewById<TextView>(R.id.count_down_view)
        val closeView = findViewById<ImageView>(R.id.closeView)

        // Shows the ad handed to start(); the close view appears once the countdown ends.
        val adapter = pending.also { pending = null } ?: return finish()
        this.adapter = adapter
        adapter.show(root)
        closeView.setOnClickListener { onCloseClick(adapter, it) }
        scope.launch { nativeFullCountDown(countDownView, closeView) }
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

    companion object {
        private var pending: TopOnNativeAdapter? = null

        /** Opens the full screen over [context] with a loaded native ad. */
        internal fun start(context: Context, adapter: TopOnNativeAdapter) {
            pending = adapter
            context.startActivity(Intent(context, NativeFullActivity::class.java))
        }
    }
}
