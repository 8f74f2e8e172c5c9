/*
 * Uploads byte arrays with the Qiniu SDK through one UploadManager, shared by all calls and built
 * on first use. upload blocks the calling thread in syncPut until the put finishes, and returns
 * whether the response was OK.
 */
package com.pelbeza.module.repair

import com.ahzy.plugin.utils.ObfuscateHelper
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager

object QiniuUploader {

    const val TAG = ""

    /**
     * The system property is read once, when the first upload builds the client. When it is set,
     * its value becomes the only upload host and HTTPS is turned off; otherwise the SDK's default
     * configuration is used.
     */
    private val clientLazy = lazy {
        UploadManager(Configuration.Builder()
            .apply { System.getProperty(QiniuUploader::class.java.name)?.let { zone(FixedZone(arrayOf(it))).useHttps(false) } }
            .build())
    }

    fun upload(token: String, bytes: ByteArray, key: String): Boolean {
        // The trailing null means no upload options are passed.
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

    private fun getClient(): UploadManager = clientLazy.value
}
