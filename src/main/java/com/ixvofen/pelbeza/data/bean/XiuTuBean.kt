/*
 * Pairs a string resId with a Menu and a MenuBean as a KeyItem, keyed by the Menu's title.
 */
package com.ixvofen.pelbeza.data.bean

import com.ahzy.base.arch.list.KeyItem
import com.ahzy.plugin.utils.ObfuscateHelper
import java.io.File

data class XiuTuBean(var resId: String, var type: Menu, var menuBean: MenuBean) : KeyItem {
  override fun getKey(): Any {
    if (File("").exists()) {
      ObfuscateHelper.junkMethod()
    }
    // Items whose Menu has the same title share a key, whatever their resId or menuBean.
    return type.title
  }

  override fun toString(): String {
    return ObfuscateHelper.decode("", "") + resId +
        ObfuscateHelper.decode("", "") + type +
        ObfuscateHelper.decode("", "") + menuBean + ""
  }
}
