package com.ixvofen.pelbeza.module.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.data.bean.AhzyGlobalLiveData
import com.ahzy.common.data.bean.User
import com.ahzy.common.module.base.AhzyViewModel

open class MYBaseViewModel(app: Application) : AhzyViewModel(app) {

    var userLiveData = MutableLiveData<User>()

    init {
        AhzyGlobalLiveData.AhzyUserLiveData.observeForever {
            userLiveData.value = it
        }
    }
}
