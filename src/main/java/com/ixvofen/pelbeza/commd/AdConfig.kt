package com.ixvofen.pelbeza.commd

import com.ahzy.plugin.utils.ObfuscateHelper
import java.io.File

object AdConfig {

    // 每个广告的 key
    const val adAllKey0 = "ad_all"
    /**
     * Because every numbered key holds the same string, picking a different index yields an
     * identical key.
     */
    const val adAllKey1 = "ad_all"
    const val adAllKey2 = "ad_all"
    const val adAllKey3 = "ad_all"
    const val adAllKey4 = "ad_all"
    const val adAllKey5 = "ad_all"
    const val adAllKey6 = "ad_all"
    const val adAllKey7 = "ad_all"
    const val adAllKey8 = "ad_all"
    const val adAllKey9 = "ad_all"
    const val adAllKey10 = "ad_all"
    const val adAllKey11 = "ad_all"
    const val adAllKey12 = "ad_all"
    const val adAllKey13 = "ad_all"
    const val adAllKey14 = "ad_all"
    const val adAllKey15 = "ad_all"

    val EmptyString: String by lazy { "" }
    val DecodedString: String by lazy {
        ObfuscateHelper.decode(
            "",
            ""
        )
    }
    val placeholderKey: String by lazy { "" }
    val checkedKey: String by lazy {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        ObfuscateHelper.decode("", "")
    }
    val defaultKey: String by lazy {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        ObfuscateHelper.decode("", "")
    }
}
