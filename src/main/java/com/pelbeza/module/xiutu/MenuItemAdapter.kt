/*
 * Binds submenu MenuItemBean entries to the item_menu layout. It hands the Int-keyed map of
 * MutableLiveData to CommonAdapter as adapterVMs and routes taps to MenuItemClickListener.
 */
package com.pelbeza.module.xiutu

import androidx.lifecycle.MutableLiveData
import com.ahzy.base.arch.list.ItemCallbackWithData
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.data.bean.MenuItemBean

class MenuItemAdapter(data: ItemCallbackWithData<MenuItemBean>, map: Map<Int, MutableLiveData<MenuItemBean>>, listener: MenuItemClickListener) : CommonAdapter<MenuItemBean>(data, 1, adapterVMs = map, onItemClickListener = listener) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_menu
    }
}
