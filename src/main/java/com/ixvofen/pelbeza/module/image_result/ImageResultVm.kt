/*
 * Holds the state of the image result page: result starts as the string stored in the passed
 * bundle, and visible starts true.
 */
package com.ixvofen.pelbeza.module.image_result

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.module.main.MainDataVm

class ImageResultVm(
    app: Application,
    bundle: Bundle,
) : MainDataVm(app) {

    /**
     * Holds null when the bundle lacks the key, and the fragment then closes itself.
     */
    var result: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = bundle.getString(ObfuscateHelper.decode("", ""))
    }

    var visible: MutableLiveData<Boolean> = MutableLiveData(true)
}
