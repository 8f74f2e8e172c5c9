/*
 * Builds the StickerRepository through a fresh ApiServiceBuilder on each invoke.
 */
package com.pelbeza.module.refine


object StickerRepositoryProvider : Function0<StickerRepository> {
    override fun invoke(): StickerRepository =
        ApiServiceBuilder().build()
}
