/*
 * Base fragment that turns off the base class ad flag. When its activity is created, it applies
 * the status bar style with isDark set to false and shows a default interstitial tagged by
 * getPageTag. getPageTag returns an empty string unless a subclass overrides it. showAdThenRun
 * puts an optional interstitial in front of a callback.
 */
package com.ixvofen.pelbeza.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ahzy.base.arch.BaseVMFragment
import com.ahzy.base.arch.BaseViewModel
import com.ixvofen.pelbeza.commd.AdDisplayHelper
import com.ixvofen.pelbeza.commd.CommonUtils

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {

    override fun isAdEnabled(): Boolean = false

    private val pageTag:String? = ""

    open fun getPageTag():String? = pageTag

    open fun reloadData(){
        loadData()
    }

    /**
     * 根据传入广告开关决定是否展示广告，并在结束后执行回调
     * @param show 是否展示，true 表示展示
     * @param adSwitch 广告开关键名，为空时直接执行回调
     * @param after 广告结束或无需展示时的回调
     */
    fun showAdThenRun(
        show: Boolean = false,
        adSwitch: String? = null,
        after: (() -> Unit)? = null
    ){
        // For example, show = true with adSwitch = "" runs after at once and shows nothing. Only
        // show = true with a non-empty key reaches the ad helper.
        if (!show || adSwitch.isNullOrEmpty()) {
            after?.invoke()
            return
        }
        // after may be null here and is handed to the helper unchanged as onAdCompleted.
        AdDisplayHelper.showInterstitialAd(
            activity = requireActivity(),
            key = adSwitch,
            onAdCompleted = after
        )
    }

    fun refreshData(show: Boolean) {
        // This calls loadData directly, so an override of reloadData does not run here.
        loadData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        CommonUtils.applyStatusBarStyle(
            requireActivity(),
            isDark = false,
        )
        AdDisplayHelper.showInterstitialAdWithDefaults(
            activity = requireActivity(),
            pageTag = getPageTag()
        )
    }
}
