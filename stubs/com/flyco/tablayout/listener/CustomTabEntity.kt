// Stand-in for FlycoTabLayout's tab entry (com.flyco.tablayout.listener.CustomTabEntity, FlycoTabLayout_Lib, not
// served): a tab's title and its selected and unselected icons (0 = no icon).
package com.flyco.tablayout.listener

interface CustomTabEntity {
    fun getTabSelectedIcon(): Int

    fun getTabTitle(): String

    fun getTabUnselectedIcon(): Int
}
