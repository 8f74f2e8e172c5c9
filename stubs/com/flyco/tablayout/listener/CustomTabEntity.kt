// Stand-in for FlycoTabLayout's tab entry (com.flyco.tablayout.listener.CustomTabEntity, FlycoTabLayout_Lib, not
// served), under the member names the app's tabs implement: a() selected icon, b() title, c() unselected icon
// (0 = no icon).
package com.flyco.tablayout.listener

interface CustomTabEntity {
    fun a(): Int

    fun b(): String

    fun c(): Int
}
