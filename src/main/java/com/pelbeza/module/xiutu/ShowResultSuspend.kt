/*
 * Finishes a save for XiutuFragment. A non-null path is sent to ImageResultFragment with a toast,
 * and a null path gets only a toast.
 */
package com.pelbeza.module.xiutu

import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.module.image_result.ImageResultFragment
import java.io.File
import util.ToastUtil
import kotlinx.coroutines.CoroutineScope

class ShowResultSuspend(val fragment: XiutuFragment) {
    suspend fun invoke(scope: CoroutineScope, path: String?) {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        invokeSuspend(path)
    }

    fun invokeSuspend(path: String?) {
        // Null is the failure case, since SaveCroppedBitmapSuspend passes a null from its gallery
        // save straight through.
        if (path != null) {
            // The result is sent before any toast shows.
            ImageResultFragment.sendResult(fragment.requireActivity(), path)
            // the second message also shows when the first call yields null
            if (ToastUtil.showToast(fragment, ObfuscateHelper.decode("", "")) == null) {
                ToastUtil.showToast(fragment, ObfuscateHelper.decode("", ""))
            }
        } else {
            ToastUtil.showToast(fragment, ObfuscateHelper.decode("", ""))
        }
    }
}
