// Stand-in for the ahzy TopOn rewarded-video helper (com.ahzy.common.topon.RewardAdHelper, private framework, not served).
// No video is shown: the reward is granted at once (onRewarded before onClosed, as after a watched video).
package com.ahzy.common.topon

import androidx.fragment.app.FragmentActivity

object RewardAdHelper {

    @JvmStatic
    fun show(
        activity: FragmentActivity,
        adSwitch: String? = null,
        showLoading: Boolean = false,
        onClosed: () -> Unit = {},
        onRewarded: (Any?, Boolean) -> Unit,
    ) {
        onRewarded(null, true)
        onClosed()
    }
}
