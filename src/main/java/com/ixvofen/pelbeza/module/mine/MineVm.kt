/*
 * View model for the mine page. It exposes at most the first three stored capture results as a new
 * list, or fewer when the store holds fewer, and rebuilds that list on refreshTakeList.
 */
package com.ixvofen.pelbeza.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.module.mine.AhzyMineViewModel
import com.ixvofen.pelbeza.data.bean.TakeResultBean
import com.ixvofen.pelbeza.data.bean.TakeResultStore

class MineVm(app: Application) : AhzyMineViewModel(app) {

    // 拍摄结果列表
    var takeList: MutableLiveData<List<TakeResultBean>> =
        MutableLiveData(TakeResultStore.mTakeList.take(3).toMutableList())

    fun refreshTakeList() {
        takeList.value = TakeResultStore.mTakeList.take(3).toMutableList()
    }

}
