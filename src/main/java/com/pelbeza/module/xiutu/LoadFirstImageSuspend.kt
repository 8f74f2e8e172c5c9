/*
 * Opens the first path of the list in XiutuFragment's crop view. It resolves a URI for that path
 * and for a new cache file, records the source as the image state, and points the crop at the
 * cache file as output. Loading starts last.
 */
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
        // list[0] throws IndexOutOfBoundsException on an empty list, so callers must pass at least
        // one path.
        val uri = FileUtil.getFileUri(fragment, list[0])
        val path = fragment.createCacheFile().path
        val destinationUri = FileUtil.getFileUri(fragment, path)
        // The same source URI fills both state arguments.
        fragment.updateImageState(uri, uri)
        fragment.setupCrop(uri, outUri = destinationUri)
        // This is called only after setupCrop has been given both the input and output URIs.
        fragment.loadImageFromSource()
    }
}
