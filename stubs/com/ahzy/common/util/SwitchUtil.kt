// Stand-in for the ahzy remote feature switch (com.ahzy.common.util.SwitchUtil, private framework, not served).
// No remote configuration is reachable here, so the switch is off.
package com.ahzy.common.util

object SwitchUtil {

    @JvmStatic
    fun isOpen(): Boolean = false
}
