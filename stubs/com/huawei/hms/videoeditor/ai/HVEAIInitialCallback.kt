// Stand-in for the Huawei HMS Video Editor AI engine's initialisation callback
// (com.huawei.hms.videoeditor.ai.HVEAIInitialCallback, Huawei repository only, not served).
package com.huawei.hms.videoeditor.ai

interface HVEAIInitialCallback {
    fun onProgress(progress: Int)

    fun onSuccess()

    fun onError(errorCode: Int, errorMessage: String?)
}
