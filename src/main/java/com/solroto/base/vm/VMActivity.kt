/*
 * Base activity that lazily gets a ViewModel of the type named by its generic argument from its
 * own ViewModelStore, and offers helpers that observe LiveData for the activity's lifecycle.
 * initViewModel runs right after super.onCreate, which is where subclasses register observers. The
 * ViewModel itself is created on first access of viewModel.
 */
package com.solroto.base.vm

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.solroto.base.binding.BindingActivity
import com.ixnovik.vm_action.loadable.LoadResult
import kotlin.reflect.KClass
import reflect.GenericUtils

abstract class VMActivity<VM : BaseViewModel, B : ViewBinding> : BindingActivity<B>() {

    /** ViewModel class resolved from this class's generic type argument. */
    @Suppress("UNCHECKED_CAST")
    open val VMKClass: KClass<VM>
        get() = (GenericUtils.findGenericClass(javaClass, BaseViewModel::class.java) as Class<VM>).kotlin

    /**
     * Nothing is created at construction; the first read builds the ViewModel through the store
     * and default factory.
     */
    @Suppress("LeakingThis")
    val viewModel by vmLazy()

    private fun vmLazy(): Lazy<VM> {
        // VMKClass is read on first use, so a subclass may override it with a stored value
        return lazy { ViewModelLazy(VMKClass, { viewModelStore }, { defaultViewModelProviderFactory }).value }
    }

    fun currentDefaultVM() = viewModel

    // <editor-fold desc="基础观测">

    fun <T> observe(data: MutableLiveData<T>, action: (T) -> Unit) {
        // Kind 0 makes the dispatcher forward each value unchanged to action.
        @Suppress("UNCHECKED_CAST")
        data.observe(this, ObserverDispatcher<T>(action, 0) as Observer<T>)
    }

    fun <T> observeResult(
        data: MutableLiveData<LoadResult<T>>,
        action: (T) -> Unit,
        errorAction: (Throwable) -> Unit
    ) = data.observe(this, Observer {
        // Success and error are checked separately, so a result that is neither calls nothing, and
        // isError promises a non-null error.
        if (it.isSuccess()) action.invoke(it.data)
        if (it.isError()) errorAction.invoke(it.error!!)
    })

    // </editor-fold>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the ViewModelStore and lifecycle are ready when subclasses
        // observe.
        initViewModel()
    }

    abstract fun initViewModel()

    companion object {
        @JvmStatic
        fun dispatchObserve(action: (Any?) -> Unit, value: Any?) = action.invoke(value)
    }
}
