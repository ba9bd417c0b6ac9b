package ui.binding

import android.view.View
import com.ixnovik.adapter.AppAdapter

/** A page (activity, fragment or dialog) that builds list adapters and click handlers for its views. */
interface PageHost {
    fun appAdapter(block: AppAdapter.() -> Unit): AppAdapter = AppAdapter(this).apply(block)

    fun setClickListener(view: View, block: () -> Unit) = view.setOnClickListener { block() }
}
