// Stand-in for PictureSelector's media-type constants (com.luck.picture.lib.config.SelectMimeType, not served).
package com.luck.picture.lib.config

object SelectMimeType {
    const val TYPE_ALL = 0
    const val TYPE_IMAGE = 1

    @JvmStatic
    fun ofImage(): Int = TYPE_IMAGE
}
