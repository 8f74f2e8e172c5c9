/*
 * Base activity for screens with a view binding and a view model. It switches off the base class
 * ad flag and instead shows a default interstitial once in onCreate, tagged with getPageTag.
 * pageTag is never assigned here, so the tag stays null unless a subclass overrides getPageTag.
 */
package com.ixvofen.pelbeza.module.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ahzy.base.arch.BaseVMActivity
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.util.Router
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.commd.AdDisplayHelper

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    companion object {
        const val EXTRA_KEY = "key"
    }

    private var pageTag:String? = null

    open fun getPageTag():String? {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        return pageTag
    }

    // 打开提供的 Fragment 并携带参数
    fun openFragment(fragment: Class<out Fragment>, bundle: Bundle? = null) {
        // A null bundle is handed to putExtra as is, under the decoded key.
        Router.with(this)
            .putExtra(ObfuscateHelper.decode("", ""), bundle)
            .startFragment(fragment)
    }

    override fun isAdEnabled(): Boolean = false

    // 统一处理返回事件
    fun onClickBack(view: View) {
        navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AdDisplayHelper.showInterstitialAdWithDefaults(
            this,
            pageTag = getPageTag(),
        )
    }
}
