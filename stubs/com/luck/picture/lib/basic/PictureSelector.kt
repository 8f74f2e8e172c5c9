// Stand-in for the PictureSelector gallery entry (com.luck.picture.lib.basic.PictureSelector, io.github.lucksiege
// :pictureselector, not served): create(activity).openGallery(type) gives the selection model of that media type.
package com.luck.picture.lib.basic

import androidx.fragment.app.FragmentActivity

class PictureSelector private constructor(private val activity: FragmentActivity) {

    fun openGallery(mimeType: Int): PictureSelectionModel = PictureSelectionModel(activity, mimeType)

    companion object {
        @JvmStatic
        fun create(activity: FragmentActivity): PictureSelector = PictureSelector(activity)
    }
}
