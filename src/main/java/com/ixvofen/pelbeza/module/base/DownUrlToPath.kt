/*
 * Streams a URL's response body into a local file and returns that file's path; a null URL returns
 * null without connecting.
 */
package com.ixvofen.pelbeza.module.base

import java.io.File
import java.net.URL

/**
 * 下载远程图片到指定的位置
 */
@com.ahzy.plugin.ConfuseInsert
internal fun downUrlToPathTask(url: String?, savePath: String): String? {
    if (url == null) {
        return null
    }
    val conn = URL(url).openConnection()
    conn.connect()
    val inStream = conn.getInputStream()
    val saveFile = File(savePath)
    // use closes both streams even when the copy throws; network and file I/O errors propagate to
    // the caller.
    inStream.use { input ->
        saveFile.outputStream().use { output ->
            input.copyTo(output)
            input.close()
            output.close()
        }
    }
    return saveFile.path
}
