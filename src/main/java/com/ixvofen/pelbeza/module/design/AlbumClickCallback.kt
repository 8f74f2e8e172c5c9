/*
 * Private album click handler that ignores the PhotoAlbum it receives.
 */
package com.ixvofen.pelbeza.module.design

private object AlbumClickCallback : (PhotoAlbum) -> Unit {
    override fun invoke(album: PhotoAlbum) = Unit
}
