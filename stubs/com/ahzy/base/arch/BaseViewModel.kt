// Stand-in for the ahzy base view model (com.ahzy.base.arch.BaseViewModel, private framework, not served).
// An AndroidViewModel that is also a main-thread CoroutineScope (cleared with the view model), with
// execute { } for background work reporting back on the main thread.
package com.ahzy.base.arch

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

open class BaseViewModel(app: Application) : AppViewModel(app), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /** Loads the page's data; pages call it on (re)load. */
    open fun loadData() {
    }

    /** Hook a page calls when it comes back to the front. */
    open fun onPageResume() {
    }

    /**
     * Runs [block] on the IO dispatcher; the callbacks set on the returned handle run on the main thread:
     * onSuccess with the result, onError with the failure, onFinally after either.
     */
    fun <T> execute(block: suspend CoroutineScope.() -> T): Execution<T> {
        val execution = Execution<T>()
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val result = withContext(Dispatchers.IO) { block() }
                execution.success?.invoke(result)
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                execution.error?.invoke(t)
            } finally {
                execution.done?.invoke()
            }
        }
        return execution
    }

    class Execution<T> internal constructor() {
        internal var success: ((T) -> Unit)? = null
        internal var error: ((Throwable) -> Unit)? = null
        internal var done: (() -> Unit)? = null

        fun onSuccess(block: (T) -> Unit): Execution<T> = apply { success = block }
        fun onError(block: (Throwable) -> Unit): Execution<T> = apply { error = block }
        fun onFinally(block: () -> Unit): Execution<T> = apply { done = block }
    }
}
