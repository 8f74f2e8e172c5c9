/*
 * Finds entries in the shared MediaStore files table that match one file type, or a fixed set of
 * seven types, and turns each row into a SysFile. scan gets the type strings from FileUtil and
 * passes them to buildSelection to form the WHERE clause. It then reads name, path, time, size and
 * id from each row. Nothing here switches dispatcher, so the query runs on whatever thread calls
 * scan.
 */
package com.ixvofen.pelbeza.module.base

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.ahzy.plugin.utils.ObfuscateHelper
import java.io.File

class FileScanSuspend(private val type: String, private val context: Context) {
    
    init {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
    }

    // 拼接查询条件，去掉末尾多余的 4 个字符
    private fun buildSelection(typeArr:  ArrayList<String>): String {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        val builder = StringBuilder() 
        for (name in typeArr) {
            builder.append("")
            builder.append(ObfuscateHelper.decode("", ""))
            builder.append(ObfuscateHelper.decode("", ""))
            builder.append(name)
            builder.append(ObfuscateHelper.decode("", ""))
        }
        return builder.substring(0, builder.length - 4) 
    }

    suspend fun scan(): List<SysFile> {
        // 准备文件类型
        val typeArr: ArrayList<String> = if (type == ObfuscateHelper.decode("", "")) { 
             // A type equal to the decoded constant expands to seven FileUtil types. Any other
             // type is looked up alone, which gives a one-clause selection.
             arrayListOf( 
                FileUtil.instance.getFileType(ObfuscateHelper.decode("", "")),
                FileUtil.instance.getFileType(ObfuscateHelper.decode("", "")),
                FileUtil.instance.getFileType(ObfuscateHelper.decode("", "")),
                FileUtil.instance.getFileType(ObfuscateHelper.decode("", "")),
                FileUtil.instance.getFileType(ObfuscateHelper.decode("", "")),
                FileUtil.instance.getFileType(ObfuscateHelper.decode("", "")),
                FileUtil.instance.getFileType(ObfuscateHelper.decode("", ""))
            )
        } else {
            arrayListOf(FileUtil.instance.getFileType(type))
        }
        val selection = buildSelection(typeArr)
        // 准备返回列
        val columns = arrayOf(
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", "")
        )
        val contentUri = MediaStore.Files.getContentUri(ObfuscateHelper.decode("", ""))
        val contentResolver = context.contentResolver
        // No selection arguments are passed, so the type values sit inside the selection text
        // itself. A null cursor leaves the returned list empty.
        val cursor = contentResolver.query(contentUri, columns, selection, null, null)

        val sysFileList = ArrayList<SysFile>() 
        cursor?.use {
            val nameColumn = it.getColumnIndex(ObfuscateHelper.decode("", ""))
            val pathColumn = it.getColumnIndex(ObfuscateHelper.decode("", ""))
            val timeColumn = it.getColumnIndex(ObfuscateHelper.decode("", ""))
            val sizeColumn = it.getColumnIndex(ObfuscateHelper.decode("", ""))

            while (it.moveToNext()) {
                // A null name or path becomes an empty string, and an empty path then gives an
                // empty extension from File("").extension.
                val fileName: String = it.getString(nameColumn) ?: ""
                val filePath = it.getString(pathColumn) ?: ""
                val time = it.getLong(timeColumn)
                val size = it.getLong(sizeColumn)
                // Unlike the four lookups above, the id column is required. If it is missing, this
                // throws IllegalArgumentException instead of returning -1.
                val column = it.getColumnIndexOrThrow(ObfuscateHelper.decode("", ""))
                val id = it.getLong(column)
                // Appending the row id to the same files URI gives a content URI for this single
                // entry.
                val url = ContentUris.withAppendedId(contentUri, id).toString()
                    val sysFile = SysFile(
                        fileName,
                        filePath,
                        size,
                        time,
                        File(filePath).extension, 
                        url
                    )
                sysFileList.add(sysFile)
                ObfuscateHelper.decode("", "")
                StringBuilder().append(ObfuscateHelper.decode("", "")).append(sysFile)
            }
            
        }

        return sysFileList
    }
}
