/*
 * Holds one album's id, title, details and photo paths.
 */
package com.ixvofen.pelbeza.module.design

data class PhotoAlbum(
    val albumId: Long,
    var title: String = "",
    var details: String = "",
    var photoPaths: MutableList<String> = mutableListOf()
)
