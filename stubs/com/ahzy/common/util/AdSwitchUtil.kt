// Stand-in for the ahzy remote ad switches (com.ahzy.common.util.AdSwitchUtil, private framework, not served).
// There is no ad service here: every ad position is off and ads are not allowed.
package com.ahzy.common.util

object AdSwitchUtil {

    /** Whether the ad position [adSwitch] is switched on. */
    @JvmStatic
    fun isOpen(adSwitch: String?): Boolean = false

    /** Whether ads may be shown at all. */
    @JvmStatic
    fun isAdEnabled(): Boolean = false
}
