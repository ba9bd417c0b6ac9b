/*
 * Dialog fragment base that lazily gets a ViewModel of its generic type from the store given by
 * baseViewModelStore, and observes LiveData against the view lifecycle. initViewModel runs from
 * onViewCreated, so observers set up there are dropped when the view is destroyed and added again
 * when the view is recreated.
 */
package com.solroto.base.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import com.solroto.base.binding.BindingDialogFragment
import com.ixnovik.vm_action.loadable.LoadResult
import kotlin.reflect.KClass
import reflect.GenericUtils

@Suppress("LeakingThis")
abstract class VMDialogFragment<VM : BaseViewModel, B : ViewBinding> : BindingDialogFragment<B>() {
    /** ViewModel class resolved from this class's generic type argument. */
    @Suppress("UNCHECKED_CAST")
    open val VMKClass: KClass<VM>
        get() = (GenericUtils.findGenericClass(javaClass, BaseViewModel::class.java) as Class<VM>).kotlin
    val viewModel by vmLazy()

    private fun vmLazy(): Lazy<VM> {
        // VMKClass is read on first use, so a subclass may override it with a stored value
        return lazy { ViewModelLazy(VMKClass, { baseViewModelStore() }, { defaultViewModelProviderFactory }).value }
    }

    /**
     * Override to share a ViewModel with another owner, for example the activity's store; the
     * factory stays this fragment's default one.
     */
    open fun baseViewModelStore(): ViewModelStore = viewModelStore

    fun <T> observe(data: MutableLiveData<T>, action: (T) -> Unit) {
        // viewLifecycleOwner throws if read before the view exists or after it is destroyed, so
        // call this only while the view is alive.
        data.observe(viewLifecycleOwner, Observer { action.invoke(it) })
    }

    fun <T> observeResult(
        data: MutableLiveData<LoadResult<T>>,
        action: (T) -> Unit,
        errorAction: (Throwable) -> Unit
    ) = data.observe(viewLifecycleOwner, Observer {
        if (it.isSuccess()) action.invoke(it.data)
        if (it.isError()) errorAction.invoke(it.error!!)
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, so viewLifecycleOwner is valid for the observe helpers.
        initViewModel()
    }

    abstract fun initViewModel()
}
