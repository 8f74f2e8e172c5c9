/*
 * Private zero-argument action; its helper call runs only if System.nanoTime() returns 0L.
 */
package com.ixvofen.pelbeza.module.design

import com.ahzy.plugin.utils.ObfuscateHelper

private object NoopAction6 : () -> Unit {
    override fun invoke() {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
    }
}
