/*
 * Handles a failed image load for XiutuFragment. The suspend entry point ignores its scope and
 * passes the throwable to a plain function, which shows a decoded toast and hides the fragment's
 * loading indicator.
 */
package com.pelbeza.module.xiutu

import com.ahzy.plugin.utils.ObfuscateHelper
import util.ToastUtil
import kotlinx.coroutines.CoroutineScope

class LoadErrorHandler(val fragment: XiutuFragment) {
    suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        invokeSuspend(e)
    }

    fun invokeSuspend(e: Throwable) {
        ToastUtil.showToast(fragment, ObfuscateHelper.decode("", ""))
        ObfuscateHelper.decode("", "")
        StringBuilder().apply {
            append(ObfuscateHelper.decode("", ""))
            append(e)
        }
        // This runs after the toast on every call, whatever the throwable is.
        fragment.hideLoading()
    }
}
