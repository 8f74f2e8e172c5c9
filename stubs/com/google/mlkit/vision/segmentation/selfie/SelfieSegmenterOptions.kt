// Stand-in for ML Kit's selfie segmenter options (com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions,
// Google Maven only, not served).
package com.google.mlkit.vision.segmentation.selfie

class SelfieSegmenterOptions private constructor(val detectorMode: Int, val rawSizeMask: Boolean) {

    class Builder {
        private var mode = STREAM_MODE
        private var rawSize = false

        fun setDetectorMode(mode: Int) = apply { this.mode = mode }

        /** The mask comes at the input's size instead of the model's fixed size. */
        fun enableRawSizeMask() = apply { rawSize = true }

        fun build() = SelfieSegmenterOptions(mode, rawSize)
    }

    companion object {
        const val STREAM_MODE = 1
        const val SINGLE_IMAGE_MODE = 2
    }
}
