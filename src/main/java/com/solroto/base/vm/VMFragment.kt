/*
 * Fragment base that lazily gets a ViewModel of its generic type from the store given by
 * baseViewModelStore, and observes LiveData against the view lifecycle. Plain observation goes
 * through ObserverDispatcher kind 0, which calls this class's companion dispatchObserve.
 * initViewModel runs from onViewCreated, so observers are tied to the current view and set up
 * again each time the view is recreated.
 */
package com.solroto.base.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import com.solroto.base.binding.BindingFragment
import com.ixnovik.vm_action.loadable.LoadResult
import kotlin.reflect.KClass
import reflect.GenericUtils

@Suppress("LeakingThis")
abstract class VMFragment<VM : BaseViewModel, B : ViewBinding> : BindingFragment<B>() {

    /** ViewModel class resolved from this class's generic type argument. */
    @Suppress("UNCHECKED_CAST")
    open val VMKClass: KClass<VM>
        get() = (GenericUtils.findGenericClass(javaClass, BaseViewModel::class.java) as Class<VM>).kotlin

    /**
     * Built on first read, so a subclass may change the store or VMKClass before then.
     */
    val viewModel by vmLazy()

    private fun vmLazy(): Lazy<VM> {
        // VMKClass is read on first use, so a subclass may override it with a stored value
        return lazy { ViewModelLazy(VMKClass, { baseViewModelStore() }, { defaultViewModelProviderFactory }).value }
    }

    /**
     * Returning another owner's store, such as the parent fragment's, lets fragments share one
     * ViewModel instance.
     */
    open fun baseViewModelStore(): ViewModelStore = viewModelStore

    // <editor-fold desc="基础观测">

    fun <T> observe(data: MutableLiveData<T>, action: (T) -> Unit) =
        data.observe(
            viewLifecycleOwner,
            ObserverDispatcher<T>(action, 0)
        )

    fun <T> observeResult(
        data: MutableLiveData<LoadResult<T>>,
        action: (T) -> Unit,
        errorAction: (Throwable) -> Unit
    ) = data.observe(viewLifecycleOwner, Observer {
        // Both checks run on every change; a result that is neither success nor error calls
        // neither callback.
        if (it.isSuccess()) action.invoke(it.data)
        if (it.isError()) errorAction.invoke(it.error!!)
    })

    // </editor-fold>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After super so the view and its lifecycle owner exist before observers are added.
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    abstract fun initViewModel()

    companion object {
        // Reached from ObserverDispatcher for kind 0; it only invokes action with the value.
        @JvmStatic
        fun dispatchObserve(action: (Any?) -> Unit, value: Any?) = action.invoke(value)
    }
}
