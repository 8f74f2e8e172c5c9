/*
 * Pairs an Int preview resource with a title and a filter id, and RefineFilter is only an alias of
 * it.
 */
package com.pelbeza.module.refine

typealias RefineFilter = PreviewFilter

// ==================== 滤镜数据 ====================
data class PreviewFilter(
    val previewRes: Int,
    val title: String,
    val filterId: String
) {
    override fun toString(): String {
        val sb = StringBuilder()
        // Appends previewRes, title and filterId in declaration order, each after a decoded
        // separator.
        sb.append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(previewRes).append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(title).append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(filterId)
        return sb.toString()
    }
}
