package com.pelbeza.module.refine

class TabItem(
    val title: String,
    val selectedIcon: Int = 0,
    val unselectedIcon: Int = 0
) : com.flyco.tablayout.listener.CustomTabEntity {
    override fun a(): Int = selectedIcon
    override fun b(): String = title
    override fun c(): Int = unselectedIcon
}
