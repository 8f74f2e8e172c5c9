package com.ixvofen.pelbeza.commd

import androidx.fragment.app.Fragment
import com.ahzy.plugin.utils.ObfuscateHelper
import java.io.File

data class FragmentItem(
    val text:String,
    var fragment: Fragment? = null
) {
    override fun toString(): String {
        if (File("").exists()){
            ObfuscateHelper.junkMethod()
        }
        // A null fragment appears as "null" through the string template.
        return "${ObfuscateHelper.decode("","")}$text${ObfuscateHelper.decode("","")}$fragment${""}"
    }
}
