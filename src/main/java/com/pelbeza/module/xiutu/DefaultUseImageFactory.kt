/*
 * A shared function object that builds a new default UseImageBean on every call, so no two callers
 * share one.
 */
package com.pelbeza.module.xiutu

import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.data.bean.UseImageBean

object DefaultUseImageFactory : () -> UseImageBean {
    override fun invoke(): UseImageBean {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        return UseImageBean()
    }
}
