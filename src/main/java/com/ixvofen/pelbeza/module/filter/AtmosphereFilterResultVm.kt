package com.ixvofen.pelbeza.module.filter

import android.app.Application
import android.os.Bundle
import com.ixvofen.pelbeza.module.main.MainDataVm

class AtmosphereFilterResultVm(
    app: Application,
    bundle: Bundle
) : MainDataVm(app) {

    val imagePath = bundle.getString(
        "atmosphere_filter_image_path"
    ) ?: ""
    val filterName = bundle.getString(
        "atmosphere_filter_name"
    ) ?: ""
}
