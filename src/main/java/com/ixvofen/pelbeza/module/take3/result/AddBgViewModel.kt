/*
 * Cuts the person out of an image and publishes the picture to show through resultBitmap. The
 * image path and an optional background resource id come from the argument bundle. loadData starts
 * the work, and the analyzer calls back with a matte bitmap or null. Without a background the
 * blue-filled matte is shown as is; with one, the transparent matte is drawn onto the background
 * first.
 */
package com.ixvofen.pelbeza.module.take3.result

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.module.main.MainDataVm
import com.ixvofen.pelbeza.module.util.SegmentationAnalyzer
import util.ToastUtil

class AddBgViewModel(app: Application, var arguments: Bundle) : MainDataVm(app) {
    var resultBitmap = MutableLiveData<Bitmap?>()
    private val analyzer by lazy { SegmentationAnalyzer() }

    override fun loadData() = runSegmentation()

    fun runSegmentation() {
        val imgPath = arguments.getString(ObfuscateHelper.decode("", ""))
        val originalBitmap = BitmapFactory.decodeFile(imgPath)
        // The background key is the image-path key with the digit 1 appended; a missing entry
        // reads as 0, which means no background.
        val bgResId = arguments.getInt(ObfuscateHelper.decode("", "") + 1)
        // 没有背景图时用蓝色底色，有背景图时用透明底色以便合成
        val matteColor = if (bgResId == 0) Color.BLUE else Color.TRANSPARENT

        analyzer.segmentImage(originalBitmap, matteColor) { resultMatteBmp ->
            if (resultMatteBmp == null) {
                // On a null matte only a toast is shown, so resultBitmap keeps its previous value.
                ToastUtil.showToast(getContext(), "")
                return@segmentImage
            }
            val showBitmap = if (bgResId != 0) {
                renderWithBackground(resultMatteBmp, bgResId)
            } else {
                resultMatteBmp
            }
            resultBitmap.value = showBitmap
        }
    }

    /**
     * 将抠好的人像放在背景上
     */
    private fun renderWithBackground(personBitmap: Bitmap, backgroundResId: Int): Bitmap {
        // The decoded resource is copied to a mutable ARGB_8888 bitmap because the Canvas below
        // draws directly into it, and that copy is what gets returned.
        val bgBitmap =
            BitmapFactory.decodeResource(getContext().resources, backgroundResId).copy(Bitmap.Config.ARGB_8888, true)
        // Example: a 1000x1500 background gives width 620, and a 400x1000 person gives height
        // 1550. That exceeds the cap of 1380, so the width shrinks to 620*1380/1550 = 552 and the
        // height becomes 1380, keeping the aspect ratio.
        var resizedWidth = (bgBitmap.width * 0.62f).toInt()
        var resizedHeight = (personBitmap.height * (resizedWidth.toFloat() / personBitmap.width)).toInt()
        val maxBgHeight = (bgBitmap.height * 0.92f).toInt()
        if (resizedHeight > maxBgHeight) {
            resizedWidth = (resizedWidth * (maxBgHeight.toFloat() / resizedHeight)).toInt()
            resizedHeight = maxBgHeight
        }
        // The person is centred horizontally and its bottom edge sits on the bottom of the
        // background.
        val left = (bgBitmap.width - resizedWidth) / 2
        val top = bgBitmap.height - resizedHeight
        val canvas = Canvas(bgBitmap)
        val destRect = Rect(left, top, left + resizedWidth, top + resizedHeight)
        // A null source rect draws the whole person bitmap, scaled into destRect.
        canvas.drawBitmap(personBitmap, null, destRect, null)
        return bgBitmap
    }

}
