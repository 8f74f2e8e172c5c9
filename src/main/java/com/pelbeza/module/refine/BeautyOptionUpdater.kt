/*
 * Click callback bound to one beauty option index: it highlights that option, hides the strength
 * slider for index 0, records the index, shows the stored value, then reapplies the filter.
 */
package com.pelbeza.module.refine

import android.view.View
import com.ahzy.plugin.utils.ObfuscateHelper
import java.io.File

class BeautyOptionUpdater(
    private val fragment: RefineEditFragment,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (File("").exists()) ObfuscateHelper.junkMethod()
        fragment.updateBeautySelection(fragment.binding.refineBeautyOptions, index)
        fragment.binding.refineBeautySeek.visibility =
            if (index == 0) View.GONE else View.VISIBLE
        fragment.beautyIndex = index
        // Stored values are scaled by 100 for the slider, so 0.5 becomes progress 50.
        fragment.binding.refineBeautySeek.progress =
            (fragment.beautyValues[index] * 100).toInt()
        fragment.applyBeautyFilter()
    }
}
