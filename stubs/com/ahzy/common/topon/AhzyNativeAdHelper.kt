// Stand-in for the ahzy TopOn native-ad helper (com.ahzy.common.topon.AhzyNativeAdHelper, private framework, not served).
// No ad is loaded: the container is left empty.
package com.ahzy.common.topon

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

class AhzyNativeAdHelper(private val activity: FragmentActivity) {

    fun showAd(container: FrameLayout) {
    }

    fun showAd(container: FrameLayout, width: Int, height: Int) {
    }
}
