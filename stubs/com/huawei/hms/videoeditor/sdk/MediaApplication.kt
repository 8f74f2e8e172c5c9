// Stand-in for the Huawei HMS Video Editor SDK entry (com.huawei.hms.videoeditor.sdk.MediaApplication, Huawei repository
// only, not served): the process-wide instance that keeps the API key the app sets.
package com.huawei.hms.videoeditor.sdk

class MediaApplication private constructor() {
    var apiKey: String? = null
        private set

    fun setApiKey(key: String?) {
        apiKey = key
    }

    companion object {
        private val instance = MediaApplication()

        @JvmStatic
        fun getInstance(): MediaApplication = instance
    }
}
