/*
 * Parcelable record of a file's name, path, size, time, type, content URI and optional download
 * path. Parcelize builds the parcel code from all seven constructor values, which stay private
 * behind renamed properties. Only time, uri and downPath can change afterwards, through
 * lastModified, contentUri and downloadPath.
 */
package com.ixvofen.pelbeza.module.base

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SysFile(
    private val name: String,
    private val path: String,
    private val size: Long,
    private var time: Long,
    var type: String,
    private var uri: String,
    private var downPath: String? = null
) : Parcelable {
    var lastModified: Long
        get() = time
        set(value) {
            time = value
        }
    var contentUri: String
        get() = uri
        set(value) {
            uri = value
        }
    var downloadPath: String?
        get() = downPath
        set(value) {
            downPath = value
        }
    val displayName: String
        get() = name
    val filePath: String
        get() = path
    val length: Long
        get() = size

}
