/*
 * Replaces the background of a bitmap using the ML Kit selfie segmenter and returns the result
 * through a callback. The segmenter is created once per instance and reused for every call. Each
 * call runs asynchronously: the mask buffer is read one float per pixel, and each pixel of a copy
 * scaled to the mask's size either keeps its original colour or gets the fill colour. The callback
 * receives a new bitmap on success or null on failure.
 */
package com.ixvofen.pelbeza.module.util

import android.graphics.Bitmap
import android.graphics.Color

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.Segmentation
import com.google.mlkit.vision.segmentation.Segmenter
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions

class SegmentationAnalyzer {
    /**
     * Stream mode suits repeated frames, and the raw-size mask can differ in size from the input,
     * which is why the source is rescaled below.
     */
    private val segmenter: Segmenter = Segmentation.getClient(
        SelfieSegmenterOptions.Builder()
            .setDetectorMode(SelfieSegmenterOptions.STREAM_MODE)
            .enableRawSizeMask()
            .build()
    )

    fun segmentImage(
        bitmap: Bitmap,
        call: (bitmap: Bitmap?) -> Unit
    ) {
        // Fills the replaced pixels with blue.
        segmentImage(bitmap, Color.BLUE, call)
    }

    fun segmentImage(
        bitmap: Bitmap,
        backgroundColor: Int,
        call: (bitmap: Bitmap?) -> Unit
    ) {
        val image = InputImage.fromBitmap(bitmap, 0)
        segmenter.process(image)
            .addOnSuccessListener {
                val mask = it.buffer
                // Resets the buffer position to zero so the per-pixel getFloat reads start at the
                // first mask value.
                mask.rewind()
                val maskWidth = it.width
                val maskHeight = it.height
                // The output has the mask's size, not the input's: with a 256 by 144 mask, a 1280
                // by 720 input yields a 256 by 144 result.
                val originBitmap = Bitmap.createScaledBitmap(bitmap, maskWidth, maskHeight, true)
                var targetBitmap: Bitmap =
                    Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888)
                //遍历
                for (y in 0 until maskHeight) {
                    for (x in 0 until maskWidth) {
                        //读取置信度值，Float类型
                        val backgroundConfidence: Float = mask.getFloat()
                        //取原图像中相应位置的像素值
                        val pixel = originBitmap.getPixel(x, y)
                        // At 0.7 the source pixel is copied; at exactly 0.5 it gets the fill
                        // colour.
                        if (backgroundConfidence > 0.5f) {
                            targetBitmap.setPixel(x, y, pixel)
                        } else {
                            //将置信度不大于0.5f的像素设置为背景色
                            targetBitmap.setPixel(x, y, backgroundColor)
                        }
                    }
                }
                call(targetBitmap)
            }
            .addOnFailureListener {
                // Callers get null before the stack trace is printed.
                call(null)
                it.printStackTrace()
            }
    }
}
