// Stand-in for the ahzy VIP helper (com.ahzy.common.util.VipUtils, private framework, not served).
// The VIP gate of paid features is in force; whether the user has paid is AhzyLib.isVip (not paid here).
package com.ahzy.common.util

class VipUtils private constructor() {

    /** Whether paid features are gated behind VIP. */
    fun isVipEnabled(): Boolean = true

    companion object {
        @JvmStatic
        val instance: VipUtils = VipUtils()
    }
}
