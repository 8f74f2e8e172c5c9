/*
 * Creates ViewBinding instances by reflection from a class name, and offers a plain integer
 * subtraction helper.
 */
package com.ixvofen.pelbeza.commd

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.ahzy.plugin.utils.ObfuscateHelper

import java.io.File
import java.lang.reflect.InvocationTargetException

object ViewBindingInflater {

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun <VB : ViewBinding> inflateBinding(
        className: String,
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): VB {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        // Throws ClassNotFoundException when no class has this name.
        val clazz = Class.forName(className)
        // Binding factory method resolved reflectively on the named class
        val factoryMethod = clazz.getMethod(
            ObfuscateHelper.decode("", ""),
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )

        // The method is static, so reflection ignores the clazz receiver. Passing false leaves the
        // view unattached to container. A wrong VB fails later, at the call site, with
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        return factoryMethod.invoke(clazz, inflater, container, false) as VB
    }

    /**
     * Plain Int subtraction that wraps on overflow: Int.MIN_VALUE minus 1 gives Int.MAX_VALUE.
     */
    fun subtract(src: Int, amount: Int): Int {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        return src - amount
    }
}
