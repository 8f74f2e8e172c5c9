package com.ixvofen.pelbeza.module.base

import android.graphics.Bitmap

import java.io.File
import java.io.FileOutputStream

/**
 * 保存Bitmap图片
 * @param bitmap 要保存的图片
 * @param filePath 文件路径
 * @param fileName 保存的文件名
 * @return 文件路径
 */
@com.ahzy.plugin.ConfuseInsert
internal fun saveBitmapImageTask(bitmap: Bitmap, filePath: String, fileName: String): String {
    val copyBitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.width, bitmap.height,null,false)
    val file = File(filePath, fileName)
    FileOutputStream(file).use {
        copyBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
    }
    return file.path
}
