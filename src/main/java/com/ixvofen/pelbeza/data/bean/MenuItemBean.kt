/*
 * Menu item whose list key is its Menu constant's name, so items sharing a type share a key.
 */
package com.ixvofen.pelbeza.data.bean

import com.ahzy.base.arch.list.KeyItem

data class MenuItemBean(var resId: String, var type: Menu, var vip: Boolean = false):KeyItem{
    override fun getKey(): Any {
        return type.name
    }
}
