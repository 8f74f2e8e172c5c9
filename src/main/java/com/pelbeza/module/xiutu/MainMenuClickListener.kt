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
        fragment.setXiuTuBean(item)

        // the mask after the arguments marks which of them take their default values
        when (item.type) {
            Menu.MENU_FILER -> {
                XiutuFragment.updateImageStateDefaults(fragment, null, null, null, true, null, 23, null)
                fragment.run {
                    val originUri = getUseImageBean().originUri!!
                    XiutuFragment.setupCropDefaults(fragment, originUri, false, null, 4, null)
                    Unit
                }
            }
            Menu.MENU_CAT -> {
                XiutuFragment.updateImageStateDefaults(fragment, null, null, null, false, null, 23, null)
                fragment.run {
                    val originUri = getUseImageBean().originUri!!
                    XiutuFragment.setupCropDefaults(fragment, originUri, true, null, 4, null)
                    Unit
                }
            }
            Menu.MENU_ROTATE -> {
                XiutuFragment.updateImageStateDefaults(fragment, null, null, null, false, null, 23, null)
                fragment.run {
                    val originUri = getUseImageBean().originUri!!
                    XiutuFragment.setupCropDefaults(fragment, originUri, true, null, 4, null)
                    Unit
                }
            }
        }

        XiutuFragment.showItemMenuOf(fragment, item.menuBean, false)
    }
}
