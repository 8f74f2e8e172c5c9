package com.pelbeza.module.xiutu

import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.module.base.FileUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope

class LoadFirstImageSuspend(val fragment: XiutuFragment, val list: List<String>) {
    fun create(): LoadFirstImageSuspend {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        return LoadFirstImageSuspend(fragment, list)
    }

    suspend fun invoke(scope: CoroutineScope) {
        create().invokeSuspend()
    }

    fun invokeSuspend() {
        val uri = FileUtil.getUri(fragment, list[0])
        val path = fragment.getCacheFile().path
        val destinationUri = FileUtil.getUri(fragment, path)
        // the mask after the arguments marks which of them take their default values
        XiutuFragment.updateImageStateDefaults(fragment, uri, uri, null, false, null, 28, null)
        XiutuFragment.setupCropDefaults(fragment, uri, false, destinationUri, 2, null)
        XiutuFragment.onImageLoaded(fragment)
    }
}
