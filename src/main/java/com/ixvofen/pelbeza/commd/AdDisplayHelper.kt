/*
 * Routes ad requests from screens to third-party ad helpers and runs the caller's action once the
 * ad step finishes. The AdDisplayHelper object only forwards to the extension functions below it.
 * Interstitial callbacks run at most once, whether the ad closes or fails. Reward unlocks run the
 * action only when the reward is granted. The first-use flow keeps a per-key flag in shared
 * preferences: the first call shows an interstitial and sets the flag, and later calls require a
 * reward video.
 */
package com.ixvofen.pelbeza.commd

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ahzy.common.topon.AhzyNativeAdHelper
import com.ahzy.common.topon.InterstitialAdHelper
import com.ahzy.common.topon.RewardAdHelper
import com.ahzy.common.util.AdSwitchUtil
import com.ahzy.plugin.utils.ObfuscateHelper
import util.ToastUtil

/**
 * 广告展示辅助方法集合
 * - 展示信息流广告 / 展示插屏后执行 / 通过激励视频校验后执行
 */
object AdDisplayHelper {
    /**
     * onAdCompleted runs at most once, after the interstitial closes or fails to show.
     */
    fun showInterstitialAd(activity: FragmentActivity, key: String?, onAdCompleted: (() -> Unit)? = null) =
        activity.showInterstitialAd(key, onAdCompleted)

    fun showInterstitialAdWithDefaults(activity: FragmentActivity, pageTag: String?) = activity.showInterstitialAd(pageTag)

    fun showAd(activity: FragmentActivity, key: String? = null, action: (() -> Unit)? = null) =
        activity.showInterstitialAd(key, action)

    fun showAdForFeature(activity: FragmentActivity, key: String?, action: () -> Unit) = activity.showInterstitialAd(key, action)

    /**
     * Uses a decoded switch name, so action runs only after that interstitial's close or failure
     * callback.
     */
    fun runOnce(activity: FragmentActivity, action: () -> Unit) = activity.showInterstitialAd(ObfuscateHelper.decode("", ""), action)

    fun runOnceSafely(activity: FragmentActivity, action: () -> Unit) = runOnce(activity, action)

    fun showNativeAd(fragment: Fragment, adSwitch: String?, view: FrameLayout) = fragment.showNativeAd(adSwitch, view)

    fun showRewardUnlock(activity: FragmentActivity, adSwitch: String, action: () -> Unit) =
        activity.showRewardUnlock(adSwitch, action)

    fun verifyVip(activity: FragmentActivity, callSuccess: () -> Unit, callError: () -> Unit) =
        activity.verifyVip(callSuccess, callError)

    fun launchFirstUse(activity: FragmentActivity, action: () -> Unit) = activity.launchFirstUse(action)

    /**
     * Goes through launchFirstUseSecondary, whose first-use key ends in 3 rather than the 2 used
     * by launchFirstUse, so the two paths keep separate first-use flags.
     */
    fun launchFirstUseChecked(activity: FragmentActivity, action: () -> Unit) = activity.launchFirstUseSecondary(action)
}

// ===== 信息流广告展示 =====
fun Fragment.showNativeAd(
    adSwitch: String?,
    view: FrameLayout,
    with: Int? = null,
    height: Int? = null,
) {
    // A null switch returns without touching the view, so its visibility is left as it was. A
    // closed switch or disabled ads hide the container instead.
    if (adSwitch == null) return
    if (AdSwitchUtil.isOpen(adSwitch) && AdSwitchUtil.isAdEnabled()) {
        val ahzyNativeAdHelper = AhzyNativeAdHelper(requireActivity())
        // If either size is missing or zero, the helper's default sizing is used. For example,
        // with=300 and height=0 still goes to showAd(view).
        if (with == null || height == null || with == 0 || height == 0) {
            ahzyNativeAdHelper.showAd(view)
        } else {
            ahzyNativeAdHelper.showAd(view, with, height)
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
    // Both callbacks capture this flag, so a failure followed by a close, or a repeated close,
    // invokes the callback only once.
    var called = false
    // 保证回调只执行一次
    fun once() {
        if (called) return
        called = true
        mAdCallbackClosed?.invoke()
    }
    InterstitialAdHelper.show(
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
    // Whichever of onClosed or onRewarded fires first wins. If the ad closes first, a toast is
    // shown and action never runs, even if a reward arrives later.
    var called = false
    RewardAdHelper.show(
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
                // An unrewarded result shows a toast instead of running the action.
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
    // The first-use key is a decoded prefix with 2 appended.
    launchFirstUseChecked(
        ObfuscateHelper.decode("", "") + 2,
        ObfuscateHelper.decode("", ""),
        action
    )
}

fun FragmentActivity.launchFirstUseSecondary(action: () -> Unit) {
    launchFirstUseChecked(
        ObfuscateHelper.decode("", "") + 3,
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
    // The flag defaults to false, so an absent key counts as first use.
    val sp = getSharedPreferences(ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE)
    val isFirstUse = sp.getBoolean(firstUseKey, false)
    if (!isFirstUse) {
        // The flag is written only inside the callback, which also fires on failure, so a failed
        // interstitial still marks the feature as used. If no callback fires, the next call is
        // treated as first use again.
        showInterstitialAd(ObfuscateHelper.decode("", ""), mAdCallbackClosed = {
            sp.edit().putBoolean(firstUseKey, true).apply()
            action()
        })
    } else {
        showRewardUnlock(rewardSwitch, action = action)
    }
}
