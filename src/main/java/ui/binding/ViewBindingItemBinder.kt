package ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.ixnovik.adapter.AppAdapter
import viewbinding.inflateBinding

/** An item binder whose binding class VB comes from its type argument; [pageHost] is the page of its adapter. */
abstract class ViewBindingItemBinder<T, VB : ViewBinding> : QuickViewBindingItemBinder<T, VB>() {

    val pageHost: PageHost?
        get() = (adapter as? AppAdapter)?.pageHost

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): VB =
        inflateBinding(layoutInflater, parent, false) as VB
}
