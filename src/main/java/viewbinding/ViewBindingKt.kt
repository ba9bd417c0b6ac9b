@file:JvmName("ViewBindingKt")

package viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import reflect.GenericUtils

/** Inflates the ViewBinding class that this object's class names as a type argument. */
fun Any.inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ViewBinding =
    GenericUtils.findGenericClass(javaClass, ViewBinding::class.java)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, attach) as ViewBinding
