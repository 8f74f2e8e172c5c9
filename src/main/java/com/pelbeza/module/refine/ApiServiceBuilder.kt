/*
 * Each build call returns a new StickerRepository over the shipped assets, using its default
 * application context.
 */
package com.pelbeza.module.refine

/** Builds the sticker service the sticker pages use; the stickers are the ones the app ships. */
class ApiServiceBuilder {
    fun build(): StickerRepository = StickerRepository()
}
