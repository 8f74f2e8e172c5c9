/*
 * Holds the image path and filter name read from the fragment arguments; a missing extra becomes
 * an empty string, which the fragment rejects.
 */
package com.ixvofen.pelbeza.module.filter

import android.app.Application
import android.os.Bundle
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.module.main.MainDataVm

class AtmosphereFilterResultVm(
    app: Application,
    bundle: Bundle
) : MainDataVm(app) {

    val imagePath = bundle.getString(
        ObfuscateHelper.decode("", "")
    ) ?: ""
    val filterName = bundle.getString(
        ObfuscateHelper.decode("", "") + 1
    ) ?: ""
}
