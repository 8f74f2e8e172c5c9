/*
 * Private album long-press handler; invoking it returns Unit and changes nothing.
 */
package com.ixvofen.pelbeza.module.design

private object AlbumLongClickCallback : (PhotoAlbum) -> Unit {
    override fun invoke(album: PhotoAlbum) = Unit
}
