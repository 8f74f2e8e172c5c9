/*
 * Private (PetCard) -> Unit adapter that forwards every card it receives to selectPetAlbum on the
 * fragment given at construction.
 */
package com.ixvofen.pelbeza.module.design

import com.ahzy.plugin.utils.ObfuscateHelper

private class PetCardAlbumSelectRef(
    private val fragment: DesignPageFragment
) : (PetCard) -> Unit {
    override fun invoke(card: PetCard) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        fragment.selectPetAlbum(card)
    }
}
