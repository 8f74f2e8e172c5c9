/*
 * Deletes a file by path through the app's own FileProvider: the path becomes a content URI, and
 * the resolver's deleted-row count decides the result.
 */
package com.ixvofen.pelbeza.module.base

import android.content.Context

import androidx.core.content.FileProvider

import java.io.File

/**
 * 根据文件路径删除文件
 * @param path Uri文件路径
 */
@com.ahzy.plugin.ConfuseInsert
internal fun deleteFileByPathTask(context: Context, path: String) : Boolean {
    if (File("").exists()) { // #COMP_INSERT
        com.ahzy.plugin.utils.ObfuscateHelper.junkMethod()
    }
    val file = File(path)
    // Throws IllegalArgumentException when the file lies outside the roots configured for this
    // provider authority.
    val fileUri = FileProvider.getUriForFile(
        context,
        // 此处与AndroidManifest.xml保持一致
        context.packageName + com.ahzy.plugin.utils.ObfuscateHelper.decode("", ""),
        file
    )
    // 删除成功
    return context.contentResolver.delete(fileUri, null, null) > 0
}
