/*
 * Holds the capture-result state shared by the main screens: a LiveData of saved results read from
 * TakeResultStore, a camera-type filter value, and the user's access and account state. saveResult
 * builds a result bean and adds it to the store, but does not set takeList itself, so observers
 * only see a change after refreshTakeList or filterByCameraType assigns a new value.
 * filterByCameraType reads cameraTypeLive, so set the filter value before calling it.
 */
package com.ixvofen.pelbeza.module.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.AhzyLib
import com.ahzy.common.data.bean.User
import com.ahzy.common.util.SwitchUtil
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.data.bean.TakeResultBean
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.ixvofen.pelbeza.module.base.MYBaseViewModel
import util.ToastUtil
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.SizeSelector
import com.otaliastudios.cameraview.size.SizeSelectors

open class MainDataVm(app: Application) : MYBaseViewModel(app) {

    companion object {

        /**
         * 拍摄类型：视频
         */
        const val TYPE_VIDEO = 999

        /**
         * 拍摄类型：图片
         */
        const val TYPE_IMAGE = 299


        const val CODE_899 = 899

        const val CODE_789 = 789


        // 拍摄比例
        val ratio1x1: SizeSelector = SizeSelectors.and(
            SizeSelectors.aspectRatio(AspectRatio.of(1, 1), 0.01f),
            SizeSelectors.biggest()
        )
        /**
         * Each ratio selector first keeps only sizes within 0.01 of the ratio, then picks the
         * largest of those; for example, 1080x1920 passes the 9:16 check and beats 720x1280.
         */
        val ratio9x16: SizeSelector = SizeSelectors.and(
            SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0.01f),
            SizeSelectors.biggest()
        )
        val ratio3x4: SizeSelector = SizeSelectors.and(
            SizeSelectors.aspectRatio(AspectRatio.of(3, 4), 0.01f),
            SizeSelectors.biggest()
        )


        const val CAMERA_TYPE_DEFAULT = 689

        const val OFFSET_NONE = 0f
        const val OFFSET_SMALL = 0.1F
        const val OFFSET_MEDIUM = 0.2F


        const val CODE_589 = 589
    }

    // 拍摄结果列表
    var takeList: MutableLiveData<List<TakeResultBean>> = MutableLiveData(TakeResultStore.mTakeList)

    // 拍摄结果过滤的拍摄类型
    var cameraTypeLive = MutableLiveData(CAMERA_TYPE_DEFAULT)

    /**
     * True only when the user is not VIP and SwitchUtil reports open. It is computed once at
     * construction, so call refreshUserState after a purchase or login to recompute it.
     */
    var hasAccess = MutableLiveData(
        !AhzyLib.isVip(app) && SwitchUtil.isOpen()
    )

    var userLive: MutableLiveData<User> = MutableLiveData(
        AhzyLib.getUser(app)
    )

    /**
     * The path is stored as videoPath only for TYPE_VIDEO and as imagePath only for TYPE_IMAGE;
     * any other type leaves both paths null.
     */
    fun saveResult(path: String?, type: Int = TYPE_IMAGE, cameraType: Int) {
        val resultBean = TakeResultBean()
        resultBean.time = 0L
        resultBean.type = type
        resultBean.cameraType = cameraType
        resultBean.videoPath = path.takeIf { type == TYPE_VIDEO }
        resultBean.imagePath = path.takeIf { type == TYPE_IMAGE }
        TakeResultStore.addToHis(resultBean)
        ToastUtil.showToast(
            getContext(),
            ObfuscateHelper.decode("", "")
        )
    }

    fun refreshTakeList() {
        // Assigning the store's list again notifies observers even when it is the same list that
        // was changed in place.
        takeList.value = TakeResultStore.mTakeList
    }

    fun refreshUserState() {
        hasAccess.value = !AhzyLib.isVip(getContext()) && SwitchUtil.isOpen()
        userLive.value = AhzyLib.getUser(getContext())
    }

    /**
     * Open so subclasses can replace the filtering. It builds a new list holding only the beans
     * whose cameraType equals the current filter value, and leaves the store's list unchanged.
     */
    open fun filterByCameraType() {
        takeList.value = TakeResultStore.mTakeList.filter {
            it.cameraType == cameraTypeLive.value
        }.toMutableList()
    }
}
