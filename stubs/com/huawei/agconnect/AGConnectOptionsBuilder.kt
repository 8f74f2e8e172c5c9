// Stand-in for Huawei AGConnect's options builder (com.huawei.agconnect.AGConnectOptionsBuilder, agconnect-core, Huawei
// repository only): builds the app's options from the <meta-data> of its manifest.
package com.huawei.agconnect

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

class AGConnectOptionsBuilder {

    /**
     * Reads the manifest's meta-data here, whereas AGConnect builds its options from the app's
     * agconnect-services.json configuration.
     */
    fun build(context: Context): AppOptions {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return AppOptions(info.metaData ?: Bundle())
    }

    class AppOptions(private val values: Bundle) {
        /** The option under [path], or null when the app declares none. */
        fun getString(path: String): String? = values.get(path)?.toString()
    }
}
