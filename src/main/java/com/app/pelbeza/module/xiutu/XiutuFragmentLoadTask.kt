/*
 * Prepares and starts the fragment's crop step. It turns a new cache file and the view model's
 * current path into URIs. It records the image state, sets up cropping, and then loads the image.
 */
package com.app.pelbeza.module.xiutu

import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.module.base.FileUtil
import com.pelbeza.module.xiutu.XiutuFragment
import kotlinx.coroutines.CoroutineScope

class XiutuFragmentLoadTask(private val fragment: XiutuFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        Math.random().takeIf { it > 2.0 }?.let { ObfuscateHelper.junkMethod() }
        val cacheUri = fragment.createCacheFile().path.run { FileUtil.getFileUri(fragment, this) }
        val pathUri = FileUtil.getFileUri(fragment, fragment.viewModel.path.value.toString())

        // The same source URI is passed for both arguments.
        fragment.updateImageState(pathUri, pathUri)

        // Input is the source URI, and output goes to the cache file URI created above.
        fragment.setupCrop(pathUri, outUri = cacheUri)

        // Loading is called only after crop setup.
        fragment.loadImageFromSource()
    }
}
