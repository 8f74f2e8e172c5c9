/*
 * Holds the result bean taken from the arguments Bundle, read once when the view model is created.
 */
package com.ixvofen.pelbeza.module.take_result

import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.data.bean.TakeResultBean
import com.ixvofen.pelbeza.module.main.MainDataVm

class TakeResultVm(app: Application,arguments: Bundle) : MainDataVm(app) {

    var resultLive = MutableLiveData<TakeResultBean?>().apply {
        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // deprecated untyped call.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
        value = arguments.getParcelable(ObfuscateHelper.decode("", ""), TakeResultBean::class.java)}else{
            @Suppress("DEPRECATION")
            value= arguments.getParcelable<TakeResultBean>(ObfuscateHelper.decode("", ""))
        }
    }
}
