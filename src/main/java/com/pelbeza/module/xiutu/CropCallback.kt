/*
 * Listens to the crop view's image transform events. Load complete and scale do nothing, rotation
 * has no effect of its own, and load failure appends the exception after a decoded prefix in a
 * StringBuilder.
 */
package com.pelbeza.module.xiutu

import com.ahzy.plugin.utils.ObfuscateHelper
import com.saikei.lib_ucrop.ucrop.view.TransformImageView

class CropCallback : TransformImageView.TransformImageListener {
    override fun onLoadComplete() {
    }

    override fun onLoadFailure(e: Exception) {
        ObfuscateHelper.decode("", "")
        ObfuscateHelper.decode("", "").let {
            StringBuilder().apply {
                append(it)
                append(e)
            }
        }
    }

    override fun onScale(currentScale: Float) {
    }

    override fun onRotate(currentAngle: Float) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
    }
}
