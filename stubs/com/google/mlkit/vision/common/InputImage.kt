// Stand-in for ML Kit's input image (com.google.mlkit.vision.common.InputImage, Google Maven only, not served):
// a bitmap with the rotation it is to be read at.
package com.google.mlkit.vision.common

import android.graphics.Bitmap
import android.graphics.Matrix

class InputImage private constructor(val bitmap: Bitmap, val rotationDegrees: Int) {

    /** The bitmap turned upright. */
    fun uprightBitmap(): Bitmap {
        if (rotationDegrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage {
            require(rotationDegrees % 90 == 0) { "rotation must be a multiple of 90" }
            return InputImage(bitmap, rotationDegrees)
        }
    }
}
