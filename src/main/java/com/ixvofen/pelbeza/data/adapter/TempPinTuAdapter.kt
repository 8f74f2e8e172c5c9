/*
 * Adapter for a list of PinTuBean rows. CommonAdapter binds each bean to the BR.bean variable and
 * wires the click listener. onBindViewHolder then sets the row image from the view model's
 * layoutItems at the same position, so that list must match the adapter's data in order and
 * length.
 */
package com.ixvofen.pelbeza.data.adapter

import com.ahzy.base.arch.list.ItemCallbackWithData
import com.ahzy.base.arch.list.adapter.BaseViewHolder
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.BR
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.data.bean.PinTuBean
import com.ixvofen.pelbeza.databinding.ItemPintuBinding
import com.ixvofen.pelbeza.module.pintu.PinTuVm
import listener.OnItemClickListener

class TempPinTuAdapter(
    itemClick: OnItemClickListener<PinTuBean>,
    val vm: PinTuVm,
    diffCallback: ItemCallbackWithData<PinTuBean>
) :
    CommonAdapter<PinTuBean>(diffCallback, BR.bean, onItemClickListener = itemClick) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_pintu
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        // This cast holds because getLayoutId returns item_pintu for every view type.
        val itemBinding = holder.binding as ItemPintuBinding
        // The image comes from vm.layoutItems, not from the adapter's own list.
        val item = vm.layoutItems[position]
        itemBinding.image.setImageResource(item.resId)
    }


}
