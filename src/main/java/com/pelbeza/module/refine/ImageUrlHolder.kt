/*
 * Data class holding a nullable URL; toString appends it, so null prints as the text null.
 */
package com.pelbeza.module.refine

import com.ahzy.plugin.utils.ObfuscateHelper

data class ImageUrlHolder(val url: String? = null) {
    val urlValue get() = url

    override fun toString(): String {
        return ObfuscateHelper.decode("", "") + url + ""
    }
}
