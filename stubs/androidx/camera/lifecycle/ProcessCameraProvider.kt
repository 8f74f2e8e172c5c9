// Stand-in for CameraX's process camera provider (androidx.camera.lifecycle.ProcessCameraProvider, camera-lifecycle,
// not served here). A device stand-in: it binds use cases to a lifecycle owner and a lens, asks a bound preview's
// surface provider for its surface, and unbinds them when the owner is destroyed. No frames arrive.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class ProcessCameraProvider private constructor() {
    private val bound = mutableMapOf<UseCase, Pair<LifecycleOwner, CameraSelector>>()

    /**
     * Returns nothing here, whereas CameraX's bindToLifecycle returns the bound Camera.
     */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase) {
        check(owner.lifecycle.currentState != Lifecycle.State.DESTROYED) { "lifecycle owner is destroyed" }
        for (useCase in useCases) {
            check(bound[useCase]?.first.let { it == null || it == owner }) { "use case bound to another owner" }
            bound[useCase] = owner to selector
            if (useCase is Preview) useCase.surfaceProvider?.onSurfaceRequested(useCase)
        }
        owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) bound.entries.removeAll { it.value.first == source }
        })
    }

    fun isBound(useCase: UseCase): Boolean = bound.containsKey(useCase)

    fun unbindAll() {
        bound.clear()
    }

    companion object {
        private val instance = ProcessCameraProvider()

        /** The provider, ready at once. */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Ready(instance)
    }

    private class Ready<V>(private val value: V) : ListenableFuture<V> {
        override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = true
        override fun get(): V = value
        override fun get(timeout: Long, unit: TimeUnit): V = value
    }
}
