/*
 * Handles a tap on a submenu entry. It publishes the item through the view model's
 * selectedMenuItem, stores it on the fragment and applies the aspect ratio. For vip items it also
 * shows a notice.
 */
package com.pelbeza.module.xiutu

import android.view.View
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.data.bean.MenuItemBean
import listener.OnItemClickListener
import util.ToastUtil
import java.io.File

class MenuItemClickListener(val fragment: XiutuFragment) : OnItemClickListener<MenuItemBean> {

    override fun onItemClick(itemView: View, view: View, item: MenuItemBean, position: Int) {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        fragment.viewModel.selectedMenuItem.value = item
        fragment.menuItemBean = item
        fragment.applyAspectRatio()
        // The vip check comes after applyAspectRatio, so a vip item is still applied and the toast
        // only follows it.
        if (fragment.menuItemBean.vip) {
            ToastUtil.showToast(fragment, ObfuscateHelper.decode("", ""))
        }
    }
}
