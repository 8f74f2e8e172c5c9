package com.pelbeza.module.repair

import com.ahzy.plugin.utils.ObfuscateHelper
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager as y_2

object TokenVerifier {

    const val TAG = ""

    private val clientLazy = lazy {
        y_2(Configuration.Builder()
            .apply { System.getProperty(TokenVerifier::class.java.name)?.let { zone(FixedZone(arrayOf(it))).useHttps(false) } }
            .build())
    }

    fun verify(token: String, bytes: ByteArray, key: String): Boolean {
        val result = getClient().syncPut(
            bytes,
            key,
            token,
            null
        )

        if (!result.isOK()) {
            ObfuscateHelper.decode("", "")
            ObfuscateHelper.decode("", "")
                .plus(key)
                .plus(ObfuscateHelper.decode("", ""))
                .plus(result.statusCode)
                .plus(ObfuscateHelper.decode("", ""))
                .plus(result.error ?: "")
        }

        return result.isOK()
    }

    private fun getClient(): y_2 = clientLazy.value
}
