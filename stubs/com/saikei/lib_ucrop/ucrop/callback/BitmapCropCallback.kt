// Stand-in for uCrop's crop callback (com.saikei.lib_ucrop.ucrop.callback.BitmapCropCallback, in the not-served uCrop
// fork com.saikei.lib_ucrop): onBitmapCropped() the crop is saved (uri, offset of the crop in the picture, its size),
// onCropFailure() it failed.
package com.saikei.lib_ucrop.ucrop.callback

import android.net.Uri

interface BitmapCropCallback {
    fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int)

    fun onCropFailure(e: Throwable)
}
