/*
 * Copies the content behind a URI string into a file in the given directory and returns that
 * file's path; an existing file with that name is kept and its path returned without copying.
 */
package com.ixvofen.pelbeza.module.base

import android.content.Context
import android.net.Uri

import java.io.File

/**
 * 保存Uri文件
 * @param uriPath 文件路径
 * @param saveFilePath 保存的文件路径
 * @param saveFileName 保存的文件名字包含文件后缀
 * @return 保存后的文件路径
 */
@com.ahzy.plugin.ConfuseInsert
internal fun saveUriFileTask(context: Context, uriPath: String, saveFilePath: String, saveFileName: String): String {
val contentResolver = context.contentResolver
    val uri: Uri = Uri.parse(uriPath)
    val path = File(saveFilePath, saveFileName)
    if (!path.exists()) {
        // A null stream means nothing is written, yet the target path is still returned.
        val inputStream = contentResolver.openInputStream(uri)
        inputStream?.use { input ->
            path.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        inputStream?.close()
    }
    return path.path
}
