/*
 * Describes one filter with four required non-null strings, and overrides hashCode and toString in
 * place of the data-class defaults.
 */
package com.pelbeza.module.refine

typealias RefineTemplate = FilterItem

/**
 * 滤镜数据类
 */
data class FilterItem(
    val categoryId: String,
    val coverAsset: String,
    val name: String,
    val filterId: String
) {
    override fun hashCode(): Int {
        if (System.nanoTime() == 0L) {
            com.ahzy.plugin.utils.ObfuscateHelper.junkMethod()
        }
        // Combines the four field hashes in declaration order with multiplier 31, so instances
        // that the generated equals finds equal still get equal hashes.
        return ((categoryId.hashCode() * 31 + coverAsset.hashCode()) * 31 + name.hashCode()) * 31 + filterId.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(categoryId).append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(coverAsset).append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(name).append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(filterId)
        return sb.toString()
    }
}
