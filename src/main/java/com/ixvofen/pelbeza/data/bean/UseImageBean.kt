/*
 * Holds three optional image URIs, a GPUImage filter with its name, and a loadFilter flag that
 * defaults to true, in a mutable data class. Equality and hashCode use all six constructor fields,
 * while toString is overridden.
 */
package com.ixvofen.pelbeza.data.bean

import android.net.Uri
import com.ahzy.plugin.utils.ObfuscateHelper
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

data class UseImageBean(var originUri: Uri? = null, var fillerUri: Uri? = null,
                        var afterUri: Uri? = null, var loadFilter: Boolean = true,
                        var gpuImageFilter: GPUImageFilter? = null, var filterName: String? = null) {

    // Only reports whether a filter is set, not the filter itself
    override fun toString(): String {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        return StringBuilder().append(ObfuscateHelper.decode("", ""))
            .append(originUri).append(ObfuscateHelper.decode("", "")).append(fillerUri)
            .append(ObfuscateHelper.decode("", "")).append(afterUri)
            .append(ObfuscateHelper.decode("", ""))
            .append(gpuImageFilter == null).append(')').toString()
    }
}
