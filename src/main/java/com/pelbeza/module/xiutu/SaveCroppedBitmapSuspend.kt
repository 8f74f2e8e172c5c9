/*
 * Saves a crop result to the gallery. The suspend entry builds a copy of this object and runs its
 * plain worker, which copies resultUri into the cache, decodes that file to a bitmap and hands the
 * bitmap to FileUtil. The string from saveImageToGallery is returned unchanged.
 */
package com.pelbeza.module.xiutu

import android.graphics.BitmapFactory
import android.net.Uri
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.module.base.FileUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope

class SaveCroppedBitmapSuspend(val fragment: XiutuFragment, val resultUri: Uri) {
    fun create(): SaveCroppedBitmapSuspend {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        return SaveCroppedBitmapSuspend(fragment, resultUri)
    }

    suspend fun invoke(scope: CoroutineScope): String? {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        return create().invokeSuspend()
    }

    fun invokeSuspend(): String? {
        // requireActivity and requireContext throw IllegalStateException when the fragment is not
        // attached.
        val path = FileUtil.copyToCache(fragment.requireActivity(), resultUri)
        val savedBitmap = BitmapFactory.decodeFile(path)
        // An undecodable copy becomes an exception instead of a null result, so a null return can
        // only come from saveImageToGallery.
        if (savedBitmap == null) {
            throw IllegalStateException(ObfuscateHelper.decode("", ""))
        }
        return FileUtil.saveImageToGallery(savedBitmap, fragment.requireContext())
    }
}
