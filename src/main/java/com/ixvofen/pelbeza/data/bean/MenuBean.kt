/*
 * Groups a list of menu items under one section title.
 */
package com.ixvofen.pelbeza.data.bean

data class MenuBean(var menuTitle: String, var list: ArrayList<MenuItemBean>)
