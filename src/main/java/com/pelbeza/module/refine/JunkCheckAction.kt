/*
 * A singleton () -> Unit callback that can be passed as a plain function value.
 */
package com.pelbeza.module.refine

import com.ahzy.plugin.utils.ObfuscateHelper

object JunkCheckAction : Function0<Unit> {
    override fun invoke() {
        if (Math.random() > 2.0) ObfuscateHelper.junkMethod()
    }
}
