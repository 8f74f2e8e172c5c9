/*
 * Holds a resource id paired with a collage layout type; toString joins both values between
 * decoded text pieces.
 */
package com.ixvofen.pelbeza.data.bean

import com.ahzy.plugin.utils.ObfuscateHelper
import com.gerardbradshaw.collageview.CollageViewFactory

data class PinTuBean(
    var resId: Int,
    var type: CollageViewFactory.CollageLayoutType
) {
    override fun toString(): String {
        return "${ObfuscateHelper.decode("", "")}$resId${ObfuscateHelper.decode("", "")}$type"
    }
}
