/*
 * Wraps the fragment as a (RefineFilter) -> Unit callback that forwards each selected filter to
 * onFilterSelected.
 */
package com.pelbeza.module.refine

import com.ahzy.plugin.utils.ObfuscateHelper
import java.io.File

class FilterSelectHandler(private val fragment: RefineEditFragment) : Function1<RefineFilter, Unit> {
    override fun invoke(filter: RefineFilter) {
        if (File("").exists()) ObfuscateHelper.junkMethod()
        fragment.onFilterSelected(filter)
    }
}
