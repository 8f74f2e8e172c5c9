/*
 * View model for the show screen: it starts at the index passed in its bundle and lists the shared
 * captured results.
 */
package com.ixvofen.pelbeza.module.show

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.ixvofen.pelbeza.module.main.MainDataVm

class ShowVm(app: Application, bundle: Bundle) : MainDataVm(app) {
    var index: MutableLiveData<Int> = MutableLiveData(0)

    init {
        // Falls back to 0 when the bundle lacks the key.
        index.value = bundle.getInt(ObfuscateHelper.decode("", ""), 0)
    }

    override fun filterByCameraType() {
        takeList.value = TakeResultStore.mTakeList
    }
}
