/*
 * Reacts to a tap on a top-level edit menu entry. It stores the item on XiutuFragment, switches
 * the image state between filter and crop modes by item type, and reapplies cropping to the
 * original image. It then opens the item's submenu.
 */
package com.pelbeza.module.xiutu

import android.view.View
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.data.bean.Menu
import com.ixvofen.pelbeza.data.bean.XiuTuBean
import listener.OnItemClickListener

class MainMenuClickListener(val fragment: XiutuFragment) : OnItemClickListener<XiuTuBean> {

    override fun onItemClick(itemView: View, view: View, item: XiuTuBean, position: Int) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        fragment.xiuTuBean = item

        // Filter passes false to setupCrop, while crop and rotate both pass true. Any other type
        // leaves state and crop untouched, but the submenu below still opens.
        when (item.type) {
            Menu.MENU_FILER -> {
                fragment.updateImageState(loadFilter = true)
                // originUri must be set before any filter, crop or rotate tap, or the !! throws
                // NullPointerException.
                fragment.setupCrop(fragment.useImageBean.originUri!!, false)
            }
            Menu.MENU_CAT -> {
                fragment.updateImageState(loadFilter = false)
                fragment.setupCrop(fragment.useImageBean.originUri!!, true)
            }
            Menu.MENU_ROTATE -> {
                fragment.updateImageState(loadFilter = false)
                fragment.setupCrop(fragment.useImageBean.originUri!!, true)
            }
            else -> {}
        }

        fragment.showItemMenu(item.menuBean, false)
    }
}
