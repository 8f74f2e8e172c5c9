/*
 * Holds one captured result with its type, camera type, media paths, time and filter, parcelable
 * through Parcelize and keyed for lists via KeyItem.
 */
package com.ixvofen.pelbeza.data.bean

import android.os.Parcelable
import com.ahzy.base.arch.list.KeyItem
import com.ahzy.plugin.utils.ObfuscateHelper
import kotlinx.parcelize.Parcelize

@Parcelize
data class TakeResultBean(
    var type: Int? = null,
    var cameraType: Int? = null,
    var videoPath: String? = null,
    var imagePath: String? = null,
    var time: Long = 0,
    var filter: String? = null
) : Parcelable, KeyItem {
    // Identifies the item by its image, falling back to its video
    override fun getKey(): Any {
        // With both paths null, every such item gets the same empty-string key.
        return imagePath ?: videoPath ?: ""
    }

    override fun toString(): String {
        return "${ObfuscateHelper.decode("", "")}${type}${ObfuscateHelper.decode("", "")}${videoPath}${ObfuscateHelper.decode("", "")}${imagePath}"
    }
}
