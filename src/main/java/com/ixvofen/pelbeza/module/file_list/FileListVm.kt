/*
 * Feeds the file list screen: each refresh publishes a fresh copy of TakeResultStore.mTakeList as
 * takeList, and setFilterType records a camera type first.
 */
package com.ixvofen.pelbeza.module.file_list

import android.app.Application
import android.os.Bundle

import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.ixvofen.pelbeza.module.main.MainDataVm

import java.io.File

class FileListVm(app: Application, bundle: Bundle): MainDataVm(app) {



    fun setFilterType(type:Int){
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        cameraTypeLive.value = type
        filterByCameraType()
    }

    /**
     * cameraTypeLive is not read here, so the full list is published whatever type is set.
     */
    override fun filterByCameraType() {
        takeList.value =TakeResultStore.mTakeList.toMutableList()
    }
}
