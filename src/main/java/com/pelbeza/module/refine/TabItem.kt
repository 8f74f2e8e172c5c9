/*
 * Supplies a tab title and icon resource ids to the tab layout, with both icons defaulting to 0
 * when none is given.
 */
package com.pelbeza.module.refine

class TabItem(
    val title: String,
    val selectedIcon: Int = 0,
    val unselectedIcon: Int = 0
) : com.flyco.tablayout.listener.CustomTabEntity {
    override fun getTabSelectedIcon(): Int = selectedIcon
    override fun getTabTitle(): String = title
    override fun getTabUnselectedIcon(): Int = unselectedIcon
}
