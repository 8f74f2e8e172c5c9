// Stand-in for the Huawei HMS Video Editor AI face-beauty options (com.huawei.hms.videoeditor.ai.HVEAIBeautyOptions,
// Huawei repository only, not served): a value holder built by its Builder, each degree clamped to 0..1.
package com.huawei.hms.videoeditor.ai

class HVEAIBeautyOptions private constructor(
    val blurDegree: Float,
    val whiteDegree: Float,
    val thinFace: Float,
    val bigEye: Float,
    val brightEye: Float
) {
    class Builder {
        private var blur = 0f
        private var white = 0f
        private var thin = 0f
        private var big = 0f
        private var bright = 0f

        fun setBlurDegree(value: Float) = apply { blur = value.coerceIn(0f, 1f) }

        fun setWhiteDegree(value: Float) = apply { white = value.coerceIn(0f, 1f) }

        fun setThinFace(value: Float) = apply { thin = value.coerceIn(0f, 1f) }

        fun setBigEye(value: Float) = apply { big = value.coerceIn(0f, 1f) }

        fun setBrightEye(value: Float) = apply { bright = value.coerceIn(0f, 1f) }

        fun build() = HVEAIBeautyOptions(blur, white, thin, big, bright)
    }
}
