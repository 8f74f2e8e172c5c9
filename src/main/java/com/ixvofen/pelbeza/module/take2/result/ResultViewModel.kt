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

    var processing: MutableLiveData<Boolean> = MutableLiveData(false)
    var position: MutableLiveData<Int> = MutableLiveData(0)
    var count: MutableLiveData<Int> = MutableLiveData(0)
    var progress: MutableLiveData<Float> = MutableLiveData(0f)
    var alpha: MutableLiveData<Float> = MutableLiveData(0f)
    var rotation: MutableLiveData<Float> = MutableLiveData(0f)
    var zoom: MutableLiveData<Float> = MutableLiveData(0f)
    var brightness: MutableLiveData<Float> = MutableLiveData(0f)
    var enabled: MutableLiveData<Boolean> = MutableLiveData(false)
    var checked: MutableLiveData<Boolean> = MutableLiveData(false)
    var message: MutableLiveData<String> = MutableLiveData()

    fun decodeBitmap(filePath: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = BitmapFactory.decodeFile(filePath)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return bitmap
    }

}
