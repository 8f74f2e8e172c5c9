/*
 * Private action that opens the image selector from the fragment's activity. Once an image is
 * chosen, it copies the first result into the cache and opens RefineEditFragment with that copy.
 */
package com.ixvofen.pelbeza.module.design

import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.module.base.FileUtil
import com.pelbeza.module.refine.RefineEditFragment
import java.io.File

private class PickPhotoAction(private val fragment: DesignPageFragment) : () -> Unit {
    override fun invoke() {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        // Errors and cancels are given empty handlers, so nothing follows when no image comes
        // back.
        ImageSelector.selectImages(fragment.requireActivity(), null, 1, 1, callback = {
            RefineEditFragment.open(fragment.mainActivity, FileUtil.copyToCache(fragment.requireActivity(), it.first()))
        }, callError = {}, callCancel = {})
    }
}
