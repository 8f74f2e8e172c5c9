/*
 * Handles a failed coroutine for the fragment by showing a toast and then hiding its loading
 * indicator.
 */
package com.app.pelbeza.module.xiutu

import com.ahzy.plugin.utils.ObfuscateHelper
import com.pelbeza.module.xiutu.XiutuFragment
import kotlinx.coroutines.CoroutineScope
import util.ToastUtil

class XiutuFragmentFailureHandler(private val fragment: XiutuFragment) {
    suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        ToastUtil.showToast(fragment, ObfuscateHelper.decode("", ""))
        // Hiding runs after the toast so the loading state is cleared on the failure path too.
        fragment.hideLoading()
    }
}
