package com.ixvofen.pelbeza.commd

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ahzy.common.topon.AhzyNativeAdHelper
import com.ahzy.common.topon.f_2
import com.ahzy.common.topon.h_2
import com.ahzy.common.util.b_2
import com.ahzy.plugin.utils.ObfuscateHelper
import util.ToastUtil

/**
 * 广告展示辅助方法集合
 * - 展示信息流广告 / 展示插屏后执行 / 通过激励视频校验后执行
 */

// ===== 信息流广告展示 =====
fun Fragment.showNativeAd(
    adSwitch: String?,
    view: FrameLayout,
    with: Int? = null,
    height: Int? = null,
) {
    if (adSwitch == null) return
    if (b_2.a(adSwitch) && b_2.d()) {
        val ahzyNativeAdHelper = AhzyNativeAdHelper(requireActivity())
        if (with == null || height == null || with == 0 || height == 0) {
            ahzyNativeAdHelper.p(view)
        } else {
            ahzyNativeAdHelper.p(view, with, height)
        }
    } else {
        view.visibility = View.GONE
    }
}

// ===== VIP/广告校验 =====
fun FragmentActivity.checkVipOrAd(
    mIsGoVip: Boolean = true,
    callSuccess: () -> Unit = {},
    callError: () -> Unit = {},
) {
    // 当前直接视为校验通过
    callSuccess()
}

// ===== VIP 校验 =====
fun FragmentActivity.verifyVip(callSuccess: () -> Unit, callError: () -> Unit) {
    callSuccess()
}

// ===== 广告展示辅助 =====
fun FragmentActivity.showInterstitialAd(
    adSwitch: String?,
    mAdCallbackClosed: (() -> Unit)? = null,
) {
    var called = false
    // 保证回调只执行一次
    fun once() {
        if (called) return
        called = true
        mAdCallbackClosed?.invoke()
    }
    f_2.h(
        this,
        adSwitch,
        showLoading = true,
        onFailed = {
            once()
        },
        onClosed = {
            once()
        },
    )
}

fun FragmentActivity.showRewardUnlock(
    adSwitch: String,
    action: () -> Unit,
) {
    var called = false
    h_2.e(
        this,
        adSwitch,
        showLoading = false,
        onClosed = {
            if (!called) {
                called = true
                ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            }
        },
        onRewarded = { _, rewarded ->
            if (!called) {
                called = true
                if (rewarded) {
                    action()
                } else {
                    ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
                }
            }
        },
    )
}

fun FragmentActivity.launchFirstUse(action: () -> Unit) {
    launchFirstUseChecked(
        ObfuscateHelper.decode("", ""),
        ObfuscateHelper.decode("", ""),
        action
    )
}

fun FragmentActivity.launchFirstUseSecondary(action: () -> Unit) {
    launchFirstUseChecked(
        ObfuscateHelper.decode("", ""),
        ObfuscateHelper.decode("", ""),
        action
    )
}

// 首次使用时展示插屏广告，之后需通过激励视频解锁
fun FragmentActivity.launchFirstUseChecked(
    firstUseKey: String,
    rewardSwitch: String,
    action: () -> Unit,
) {
    val sp = getSharedPreferences(ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE)
    val isFirstUse = sp.getBoolean(firstUseKey, false)
    if (!isFirstUse) {
        showInterstitialAd(ObfuscateHelper.decode("", ""), mAdCallbackClosed = {
            sp.edit().putBoolean(firstUseKey, true).apply()
            action()
        })
    } else {
        showRewardUnlock(rewardSwitch, action = action)
    }
}
