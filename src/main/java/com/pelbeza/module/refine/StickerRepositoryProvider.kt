package com.pelbeza.module.refine

import data.ApiServiceBuilder
import data.StickerRepository

object StickerRepositoryProvider : Function0<StickerRepository> {
    override fun invoke(): StickerRepository =
        ApiServiceBuilder().build()
}
