/*
 * View model for the capture result screen. It holds LiveData for the beauty panel, its slider and
 * effect levels, the enabled and video flags, and a message text, plus a helper that loads a file
 * into a Bitmap.
 */
package com.ixvofen.pelbeza.module.take2.result

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ixvofen.pelbeza.module.main.MainDataVm
import java.io.FileNotFoundException

class ResultViewModel(app: Application, data: Bundle) :
    MainDataVm(app) {

    var showBeauty: MutableLiveData<Boolean> = MutableLiveData(false)
    var barValue: MutableLiveData<Int> = MutableLiveData(0)
    var beautyType: MutableLiveData<Int> = MutableLiveData(0)
    var blurDegree: MutableLiveData<Float> = MutableLiveData(0f)
    var whiteDegree: MutableLiveData<Float> = MutableLiveData(0f)
    var thinFace: MutableLiveData<Float> = MutableLiveData(0f)
    var bigEye: MutableLiveData<Float> = MutableLiveData(0f)
    var brightEye: MutableLiveData<Float> = MutableLiveData(0f)
    var enabled: MutableLiveData<Boolean> = MutableLiveData(false)
    var isVideo: MutableLiveData<Boolean> = MutableLiveData(false)
    var message: MutableLiveData<String> = MutableLiveData()

    fun decodeBitmap(filePath: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // decodeFile returns null instead of throwing when the file is missing or can't be
            // decoded, so callers must handle a null result.
            bitmap = BitmapFactory.decodeFile(filePath)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return bitmap
    }

}
