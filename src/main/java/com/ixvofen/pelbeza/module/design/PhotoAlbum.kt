package com.ixvofen.pelbeza.module.design

data class PhotoAlbum(
    val id: Long,
    var name: String = "",
    var description: String = "",
    var photos: MutableList<String> = mutableListOf()
)
