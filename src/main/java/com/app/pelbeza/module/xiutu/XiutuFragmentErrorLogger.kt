/*
 * Shows a fixed toast on the given fragment when a coroutine fails. The scope is not read.
 */
package com.app.pelbeza.module.xiutu

import com.ahzy.plugin.utils.ObfuscateHelper
import com.pelbeza.module.xiutu.XiutuFragment
import kotlinx.coroutines.CoroutineScope
import util.ToastUtil

class XiutuFragmentErrorLogger(private val fragment: XiutuFragment) {
    suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        ObfuscateHelper.decode("", "")
        // The message is built but not used
        ObfuscateHelper.decode("", "").plus(e)
        // The toast text never includes the throwable, so every failure shows the same message.
        ToastUtil.showToast(fragment, ObfuscateHelper.decode("", ""))
    }
}
