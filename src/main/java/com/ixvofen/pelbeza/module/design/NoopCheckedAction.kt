/*
 * Private zero-argument action whose invoke returns Unit and produces no result.
 */
package com.ixvofen.pelbeza.module.design

import com.ahzy.plugin.utils.ObfuscateHelper

private object NoopCheckedAction : () -> Unit {
    override fun invoke() {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
    }
}
