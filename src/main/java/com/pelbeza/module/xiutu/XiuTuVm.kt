/*
 * View model for a photo-editing page that turns its launch Bundle into fields and LiveData,
 * exposes that state to the page's binding, and builds a fixed three-group menu of crop ratios,
 * rotations and filters. Filter items get a lock flag from isVipLocked, which runs once per item
 * while the beans list is built, so those flags reflect VIP state only as it was at construction.
 */
package com.pelbeza.module.xiutu

import android.app.Application
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.ahzy.common.data.bean.AhzyGlobalLiveData
import com.ahzy.common.util.VipUtils
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.data.bean.CameraFilter
import com.ixvofen.pelbeza.data.bean.Menu
import com.ixvofen.pelbeza.data.bean.MenuBean
import com.ixvofen.pelbeza.data.bean.MenuItemBean
import com.ixvofen.pelbeza.data.bean.XiuTuBean
import com.ixvofen.pelbeza.module.main.MainDataVm

import permission.StorageChecker

class XiuTuVm(app: Application, bundle: Bundle) : MainDataVm(app) {

    /**
     * Keys are the decoded prefix with a digit appended (1 for the filter, 2 and 3 here); an
     * absent key yields null.
     */
    val atmosphereFilter: String? = bundle.getString(ObfuscateHelper.decode("", "") + 2)
    val ccdFilter: String? = bundle.getString(ObfuscateHelper.decode("", "") + 3)
    /**
     * On API 33 and up the class-typed getParcelable overload is used; older versions fall back to
     * the untyped one. Both return null when the key is missing.
     */
    val filter: CameraFilter? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getParcelable(ObfuscateHelper.decode("", "") + 1, CameraFilter::class.java)
    } else {
        bundle.getParcelable<CameraFilter>(ObfuscateHelper.decode("", "") + 1)
    }

    /**
     * The image path sits under the bare prefix key with no digit, and stays null if the caller
     * did not supply it.
     */
    var path = MutableLiveData<String?>().apply { value = bundle.getString(ObfuscateHelper.decode("", "")) }
    /**
     * With no initial value, mIsVip emits nothing until an item is first selected.
     */
    var selectedMenuItem = MutableLiveData<MenuItemBean>()
    /**
     * Permission is checked once here; the value stays as set unless something writes to it later.
     */
    var permissionGranted = MutableLiveData<Boolean>()
        .apply { value = StorageChecker.hasPermissions(app, ImageSelector.getPermissions()) }
    var itemMenuShown = MutableLiveData(false)

    var text = MutableLiveData("")

    // The names the page's binding reads this state under
    val mXiuTuIsGranted get() = permissionGranted
    val mScendMenuText get() = text
    val mScendMenuIsShow get() = itemMenuShown
    /**
     * The mapping reruns on each new selectedMenuItem but only while mIsVip is observed.
     */
    val mIsVip = Transformations.map(selectedMenuItem) { it.vip }

    /**
     * Groups are added in a fixed order (crop, rotate, filter), so the list index of each group is
     * stable.
     */
    var beans = mutableListOf<XiuTuBean>().apply {
        Menu.MENU_CAT.run {
            // Inside run the Menu constant is this, so title is that constant's own title.
            add(
                XiuTuBean(
                    "icon_menu_cut", this,
                    MenuBean(
                        title,
                        arrayListOf(
                            MenuItemBean("icon_menu_11", Menu.CAT_11),
                            MenuItemBean("icon_menu_23", Menu.CAT_23),
                            MenuItemBean("icon_menu_32", Menu.CAT_32),
                            MenuItemBean("icon_menu_34", Menu.CAT_34),
                            MenuItemBean("icon_menu_43", Menu.CAT_43),
                            MenuItemBean("icon_menu_169", Menu.CAT_169),
                            MenuItemBean("icon_menu_916", Menu.CAT_916),
                        )
                    )
                )
            )
        }
        Menu.MENU_ROTATE.run {
            add(
                XiuTuBean(
                    "icon_menu_rotion", this,
                    MenuBean(
                        title,
                        arrayListOf(
                            MenuItemBean("icon_menu_left_rotion", Menu.ROTATE_LEFT_90),
                            MenuItemBean("icon_menu_right_rotion", Menu.ROTATE_RIGHT_90),
                            MenuItemBean("icon_menu_ver", Menu.ROTATE_VERTICAL),
                            MenuItemBean("icon_menu_hor", Menu.ROTATE_HORIZONTAL),
                        )
                    )
                )
            )
        }
        // Of the 18 filters, 1, 2, 4 and 6 are always unlocked. The other 14 are locked only if
        // isVipLocked was true when the list was built.
        Menu.MENU_FILER.run {
            add(
                XiuTuBean(
                    "icon_menu_filter", this,
                    MenuBean(
                        title,
                        arrayListOf(
                            MenuItemBean("icon_menu_filter01", Menu.FILTER_1, false),
                            MenuItemBean("icon_menu_filter02", Menu.FILTER_2, false),
                            MenuItemBean("icon_menu_filter03", Menu.FILTER_3, isVipLocked()),
                            MenuItemBean("icon_menu_filter04", Menu.FILTER_4, false),
                            MenuItemBean("icon_menu_filter05", Menu.FILTER_5, isVipLocked()),
                            MenuItemBean("icon_menu_filter06", Menu.FILTER_6, false),
                            MenuItemBean("icon_menu_filter07", Menu.FILTER_7, isVipLocked()),
                            MenuItemBean("icon_menu_filter08", Menu.FILTER_8, isVipLocked()),
                            MenuItemBean("icon_menu_filter09", Menu.FILTER_9, isVipLocked()),
                            MenuItemBean("icon_menu_filter10", Menu.FILTER_10, isVipLocked()),
                            MenuItemBean("icon_menu_filter11", Menu.FILTER_11, isVipLocked()),
                            MenuItemBean("icon_menu_filter12", Menu.FILTER_12, isVipLocked()),
                            MenuItemBean("icon_menu_filter13", Menu.FILTER_13, isVipLocked()),
                            MenuItemBean("icon_menu_filter14", Menu.FILTER_14, isVipLocked()),
                            MenuItemBean("icon_menu_filter15", Menu.FILTER_15, isVipLocked()),
                            MenuItemBean("icon_menu_filter16", Menu.FILTER_16, isVipLocked()),
                            MenuItemBean("icon_menu_filter17", Menu.FILTER_17, isVipLocked()),
                            MenuItemBean("icon_menu_filter18", Menu.FILTER_18, isVipLocked()),
                        )
                    )
                )
            )
        }
    }

    // Locked when VIP gating is on and the current user is not a VIP.
    fun isVipLocked(): Boolean {
        // Comparing with != true treats a null user or a null mStatus as non-VIP. For example,
        // with gating on and no user loaded, this returns true; with gating off, it returns false
        // for everyone.
        return VipUtils.instance.isVipEnabled() && AhzyGlobalLiveData.AhzyUserLiveData.value?.mStatus != true
    }
}
