/*
 * Holds one sticker category as an immutable data class whose fields are all nullable and default
 * to null, so a record can be built from partial data. Read-only properties return four of the
 * fields, and toString appends every field between decoded separators.
 */
package com.pelbeza.module.refine

/**
 * RefineStickerType is only another name for CategoryRecord, so both refer to the same class.
 */
typealias RefineStickerType = CategoryRecord

data class CategoryRecord(
    val coverInfo: ImageUrlHolder? = null,
    val icon: String? = null,
    val id: Long? = null,
    val label: String? = null,
    val lockFlag: Int? = null,
    val parentId: Long? = null
) {
    /**
     * Each ...Value property returns its field unchanged, null included, with no default
     * substituted.
     */
    val idValue get() = id
    val labelValue get() = label
    val iconValue get() = icon
    val coverInfoValue get() = coverInfo

    override fun toString(): String {
        if (!(Math.random() <= 2.0)) {
            com.ahzy.plugin.utils.ObfuscateHelper.junkMethod()
        }
        val sb = StringBuilder()
        sb.append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(coverInfo).append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(icon).append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(id).append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(label).append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(lockFlag).append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(parentId)
        return sb.toString()
    }
}
