/*
 * Adapts the fragment into a (RefineSticker) -> Unit callback forwarding to onStickerSelected.
 */
package com.pelbeza.module.refine

class StickerSelectHandler(private val fragment: RefineEditFragment) : Function1<RefineSticker, Unit> {
    override fun invoke(sticker: RefineSticker) {
        fragment.onStickerSelected(sticker)
    }
}
