/*
 * Wraps a Kotlin function as a LiveData Observer that passes each changed value to that function.
 * Equality and hash code both come from the wrapped function. Two wrappers around the same
 * function are therefore equal and hash alike.
 */
package com.app.pelbeza.module.xiutu

import androidx.lifecycle.Observer
import com.ahzy.plugin.utils.ObfuscateHelper
import java.io.File
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class XiutuFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        Math.random().takeIf { it > 2.0 }?.let { ObfuscateHelper.junkMethod() }
        // The other object must be both an Observer and a FunctionAdapter, so a plain Observer
        // never compares equal.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        System.nanoTime().takeIf { it == 0L }?.let { ObfuscateHelper.junkMethod() }
        // The value is forwarded unchanged, including null.
        function.invoke(t)
    }
}
