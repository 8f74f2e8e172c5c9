package com.pelbeza.module.repair

import com.ahzy.plugin.utils.ObfuscateHelper
import of.y_2

object TokenVerifier {

    const val TAG = ""

    private val clientLazy = lazy {
        y_2(of.c.b_2()
            .B(of.c.r)
            .s())
    }

    fun verify(token: String, bytes: ByteArray, key: String): Boolean {
        val result = getClient().q(
            bytes,
            key,
            token,
            null
        )

        if (!result.q()) {
            ObfuscateHelper.decode("", "")
            ObfuscateHelper.decode("", "")
                .plus(key)
                .plus(ObfuscateHelper.decode("", ""))
                .plus(result.a)
                .plus(ObfuscateHelper.decode("", ""))
                .plus(result.f ?: "")
        }

        return result.q()
    }

    private fun getClient(): y_2 = clientLazy.value
}
