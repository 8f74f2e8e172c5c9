/*
 * Private pick-result handler for one PetCard: it caches the first picked file as the card's
 * photo, saves the card, then navigates to page 2.
 */
package com.ixvofen.pelbeza.module.design

import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.module.base.FileUtil

/**
 * 所属位置：保存照片回调。
 */
private class PhotoPickedCallback(
    private val card: PetCard,
    private val fragment: DesignPageFragment
) : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        // first() throws if the picked list is empty.
        card.photoPath = FileUtil.copyToCache(fragment.requireActivity(), list.first())
        AlbumCardStore.updateCard(fragment.requireContext(), card)
        fragment.mainActivity.navigateTo(2)
    }
}
