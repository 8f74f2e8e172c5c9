/*
 * Holds one sticker resource whose fields are all nullable and default to null, and only url and
 * resourceTypeId get extra properties, which return the field unchanged, null included.
 */
package com.pelbeza.module.refine

typealias RefineSticker = ResourceRecord

data class ResourceRecord(
    val id: Long? = null,
    val coverFlag: Int? = null,
    val lockFlag: Int? = null,
    val resourceTypeId: Long? = null,
    val url: String? = null
) {
    val urlValue get() = url
    val resourceTypeIdValue get() = resourceTypeId

    override fun toString(): String {
        val sb = StringBuilder()
        // Writes all five fields in declaration order, each after a decoded separator, and
        // StringBuilder appends a null field as the text null.
        sb.append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(id).append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(coverFlag).append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(lockFlag).append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(resourceTypeId).append(
            com.ahzy.plugin.utils.ObfuscateHelper.decode(
                "", ""
            )
        ).append(url)
        return sb.toString()
    }
}
