/*
 * Binds XiuTuBean menu entries to the item_xiutu layout for every view type and routes taps to
 * MainMenuClickListener.
 */
package com.pelbeza.module.xiutu

import com.ahzy.base.arch.list.ItemCallbackWithData
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.data.bean.XiuTuBean

class MainMenuAdapter(data: ItemCallbackWithData<XiuTuBean>, listener: MainMenuClickListener) : CommonAdapter<XiuTuBean>(data, 1, onItemClickListener = listener) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_xiutu

}
