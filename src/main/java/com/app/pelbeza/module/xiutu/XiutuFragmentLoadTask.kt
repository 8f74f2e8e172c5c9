package com.app.pelbeza.module.xiutu

import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.module.base.FileUtil
import kotlinx.coroutines.CoroutineScope

class XiutuFragmentLoadTask(private val fragment: XiutuFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        Math.random().takeIf { it > 2.0 }?.let { ObfuscateHelper.junkMethod() }
        val cacheUri = XiutuFragment.getCacheFileOf(fragment).path.run { FileUtil.getFileUri(fragment, this) }
        val pathUri = FileUtil.getFileUri(fragment, fragment.vm.path.value.toString())

        XiutuFragment.updateImageStateDefaults(fragment, pathUri, pathUri)

        XiutuFragment.setupCropDefaults(fragment, pathUri, cacheUri)

        XiutuFragment.loadImageHelper(fragment)
    }
}
