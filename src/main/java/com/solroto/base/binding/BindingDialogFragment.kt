/*
 * Builds a dialog fragment's content from a ViewBinding: createContentView inflates it, stores it
 * in binding and returns its root.
 */
package com.solroto.base.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.solroto.base.base.BaseDialogFragment
import app.ad.util.AdUtils
import viewbinding.inflateBinding

abstract class BindingDialogFragment<B : ViewBinding> : BaseDialogFragment() {

    /**
     * Reading this before createContentView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    open fun createBinding() = inflateBinding(layoutInflater, null, false) as B

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?): View {
        binding = createBinding()
        return binding.root
    }

    /**
     * It throws, naming the concrete class.
     */
    override fun layoutId(): Int = throw IllegalArgumentException(
        AdUtils.decodeBase64Utf8("") + this::class.java.simpleName
    )

}
