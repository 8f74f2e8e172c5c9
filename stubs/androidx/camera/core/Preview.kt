// Stand-in for CameraX's preview use case (androidx.camera.core.Preview, camera-core, not served here). A device use
// case: it keeps its aspect ratio and surface provider; no camera frames arrive here.
package androidx.camera.core

class Preview private constructor(val targetAspectRatio: Int) : UseCase() {
    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    /** Where the preview would draw its frames. */
    fun interface SurfaceProvider {
        /**
         * CameraX passes a SurfaceRequest here; this stub passes the Preview itself.
         */
        fun onSurfaceRequested(preview: Preview)
    }

    class Builder {
        private var ratio = RATIO_4_3

        fun setTargetAspectRatio(ratio: Int) = apply { this.ratio = ratio }

        fun build() = Preview(ratio)
    }

    companion object {
        const val RATIO_4_3 = 0
        const val RATIO_16_9 = 1
    }
}
