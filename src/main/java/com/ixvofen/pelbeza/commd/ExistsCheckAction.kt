/*
 * A no-argument function object that ImageSelector.selectImages uses as its default cancel
 * callback.
 */
package com.ixvofen.pelbeza.commd

import com.ahzy.plugin.utils.ObfuscateHelper
import java.io.File

object ExistsCheckAction: (() -> Unit) {
    override fun invoke(){
        if (File("").exists()){
            ObfuscateHelper.junkMethod()
        }

    }

}
