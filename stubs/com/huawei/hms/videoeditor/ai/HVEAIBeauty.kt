// Stand-in for the Huawei HMS Video Editor AI face-beauty engine (com.huawei.hms.videoeditor.ai.HVEAIBeauty,
// Huawei repository only, not served). A renderer, so a plain stand-in: the engine "loads" asynchronously and reports
// progress and success through the callback, as the real one does, and processing hands back the texture it got.
package com.huawei.hms.videoeditor.ai

import android.os.Handler
import android.os.Looper

class HVEAIBeauty {
    private var initialised = false
    private var prepared = false
    private var outputWidth = 0
    private var outputHeight = 0
    private var options: HVEAIBeautyOptions? = null

    /** Loads the engine; the callback comes later on the main thread, never inside this call. */
    fun initEngine(callback: HVEAIInitialCallback) {
        Handler(Looper.getMainLooper()).post {
            callback.onProgress(100)
            initialised = true
            callback.onSuccess()
        }
    }

    /** 0 when the engine is ready to process, else an error code. */
    fun prepare(): Int {
        prepared = initialised
        return if (prepared) 0 else -1
    }

    /** Sets the output size; 0 on success. */
    fun resize(width: Int, height: Int): Int {
        if (!prepared || width <= 0 || height <= 0) return -1
        outputWidth = width
        outputHeight = height
        return 0
    }

    /** Processes the GL texture and returns the texture holding the result: here the input, unchanged. */
    fun process(textureId: Int): Int = textureId

    /**
     * Only stored here: the options never change what process returns, unlike the engine, which
     * applies them to the picture.
     */
    fun updateOptions(options: HVEAIBeautyOptions) {
        this.options = options
    }

    fun releaseEngine() {
        initialised = false
        prepared = false
        options = null
    }
}
