/*
 * Private action that calls showTab() on the fragment with all of its default arguments.
 */
package com.ixvofen.pelbeza.module.design

import com.ahzy.plugin.utils.ObfuscateHelper
import java.io.File

private class ShowTab0Action(private val fragment: DesignPageFragment) : () -> Unit {
    override fun invoke() {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        fragment.showTab()
    }
}
