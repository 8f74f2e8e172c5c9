/*
 * Reusable no-argument callback, passed as the image selector's cancel handler.
 */
package com.ixvofen.pelbeza.module.design

import com.ahzy.plugin.utils.ObfuscateHelper

import java.io.File

object EmptyAction : () -> Unit {
    override fun invoke() {
        if (File("").exists()) ObfuscateHelper.junkMethod()
    }
}
