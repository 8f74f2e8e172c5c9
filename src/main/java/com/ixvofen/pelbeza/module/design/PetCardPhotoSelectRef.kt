/*
 * Private (PetCard) -> Unit adapter that forwards every card it receives to selectPetPhoto on the
 * fragment given at construction.
 */
package com.ixvofen.pelbeza.module.design

import com.ahzy.plugin.utils.ObfuscateHelper

private class PetCardPhotoSelectRef(
    private val fragment: DesignPageFragment
) : (PetCard) -> Unit {
    override fun invoke(card: PetCard) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        fragment.selectPetPhoto(card)
    }
}
