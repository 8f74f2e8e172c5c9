// Part of the stand-in for the ahzy MVVM base classes (com.ahzy.base.arch, private framework, not served):
// inflates the binding class a page names as its type argument (no page declares a layout id).
package com.ahzy.base.arch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object BindingInflater {

    /** The first concrete [ViewBinding] type argument met walking up from [pageClass]. */
    @JvmStatic
    fun bindingClass(pageClass: Class<*>): Class<out ViewBinding> {
        var cls: Class<*>? = pageClass
        while (cls != null && cls != Any::class.java) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                for (arg in type.actualTypeArguments) {
                    val raw = when (arg) {
                        is Class<*> -> arg
                        is ParameterizedType -> arg.rawType as? Class<*>
                        else -> null
                    }
                    if (raw != null && ViewBinding::class.java.isAssignableFrom(raw)) {
                        @Suppress("UNCHECKED_CAST")
                        return raw as Class<out ViewBinding>
                    }
                }
            }
            cls = cls.superclass
        }
        throw IllegalStateException("No ViewBinding type argument on " + pageClass.name)
    }

    /** Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean). */
    @JvmStatic
    fun <VB : ViewBinding> inflate(pageClass: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB {
        val method = bindingClass(pageClass).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        return method.invoke(null, inflater, parent, false) as VB
    }
}
