/*
 * Creates a RepairApi from a base URL read from a system property keyed by this class name, or a
 * fixed fallback, with timeouts 15000, 90000, 90000.
 */
package com.pelbeza.module.repair

import com.ahzy.common.net.RetrofitBuilder
import com.ahzy.plugin.utils.ObfuscateHelper

class RepairApiHolder : RetrofitBuilder() {

    fun getApi(): RepairApi {
        val base = System.getProperty(RepairApiHolder::class.java.name) ?: ObfuscateHelper.decode("", "")
        return createRetrofit(base, 15000, 90000, 90000)
            .create(RepairApi::class.java)
    }
}
