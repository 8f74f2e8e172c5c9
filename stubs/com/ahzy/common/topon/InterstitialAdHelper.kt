// Stand-in for the ahzy TopOn interstitial-ad helper (com.ahzy.common.topon.InterstitialAdHelper, private framework,
// not served). No ad is shown: the page continues at once through onClosed.
package com.ahzy.common.topon

import androidx.fragment.app.FragmentActivity

object InterstitialAdHelper {

    @JvmStatic
    fun show(
        activity: FragmentActivity,
        adSwitch: String?,
        showLoading: Boolean = false,
        onFailed: () -> Unit = {},
        onClosed: () -> Unit,
    ) {
        onClosed()
    }
}
