/*
 * Deletes a local file directly through java.io.File; a null path or a missing file yields false,
 * otherwise the result of File.delete.
 */
package com.ixvofen.pelbeza.module.base

import java.io.File

/**
 * 删除本地文件
 * @param path 地址
 */
@com.ahzy.plugin.ConfuseInsert
internal fun deleteLocalFileTask(path: String?): Boolean {
    val file = File(path ?: "")
    if (file.exists()) {
        if (file.exists()) {
            return file.delete()
        }
    }
    return false
}
