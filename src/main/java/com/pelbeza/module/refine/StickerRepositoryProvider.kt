package com.pelbeza.module.refine

import api.ApiServiceBuilder
import api.StickerRepository

object StickerRepositoryProvider : Function0<StickerRepository> {
    override fun invoke(): StickerRepository =
        ApiServiceBuilder().build()
}
