package com.pelbeza.module.xiutu

import com.ahzy.plugin.utils.ObfuscateHelper
import com.saikei.lib_ucrop.ucrop.view.TransformImageView

class CropCallback : TransformImageView.c {
    override fun a() {
    }

    override fun b(e: Exception) {
        ObfuscateHelper.decode("", "")
        ObfuscateHelper.decode("", "").let {
            StringBuilder().apply {
                append(it)
                append(e)
            }
        }
    }

    override fun c(currentScale: Float) {
    }

    override fun d(currentAngle: Float) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
    }
}
