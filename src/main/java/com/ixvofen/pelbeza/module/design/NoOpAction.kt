/*
 * Reusable no-argument callback, passed as the image selector's error handler when the camera
 * screen opens the album.
 */
package com.ixvofen.pelbeza.module.design

import com.ahzy.plugin.utils.ObfuscateHelper

import java.io.File

object NoOpAction : () -> Unit {
    override fun invoke() {
        if (File("").exists()) ObfuscateHelper.junkMethod()
        if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
    }
}
