/*
 * Callback taking a list position and a sticker type, passing both unchanged and in the same order
 * to the fragment's onStickerTypeSelected.
 */
package com.pelbeza.module.refine

import com.ahzy.plugin.utils.ObfuscateHelper

class StickerTypeSelectHandler(private val fragment: RefineEditFragment) : Function2<Int, RefineStickerType, Unit> {
    override fun invoke(position: Int, stickerType: RefineStickerType) {
        if (System.nanoTime() == 0L) ObfuscateHelper.junkMethod()
        fragment.onStickerTypeSelected(position, stickerType)
    }
}
