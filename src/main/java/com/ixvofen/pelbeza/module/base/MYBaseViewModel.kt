/*
 * Copies every value of the global user LiveData into this ViewModel's own userLiveData. The
 * forever observer is registered in init and removed in onCleared, so the global source stops
 * referencing this ViewModel once it is cleared.
 */
package com.ixvofen.pelbeza.module.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ahzy.common.data.bean.AhzyGlobalLiveData
import com.ahzy.common.data.bean.User
import com.ahzy.common.module.base.AhzyViewModel

open class MYBaseViewModel(app: Application) : AhzyViewModel(app) {

    var userLiveData = MutableLiveData<User>()

    private val userObserver = Observer<User> {
        userLiveData.value = it
    }

    init {
        AhzyGlobalLiveData.AhzyUserLiveData.observeForever(userObserver)
    }

    override fun onCleared() {
        super.onCleared()
        AhzyGlobalLiveData.AhzyUserLiveData.removeObserver(userObserver)
    }
}
