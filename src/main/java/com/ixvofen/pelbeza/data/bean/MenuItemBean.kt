package com.ixvofen.pelbeza.data.bean

import com.ahzy.base.arch.list.KeyedItem

data class MenuItemBean(var resId: String, var type: Menu, var vip: Boolean = false):KeyedItem{
    override fun getKey(): Any {
        return type.name
    }
}
