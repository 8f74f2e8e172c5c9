package com.pelbeza.module.repair

import com.ahzy.common.net.o_2
import com.ahzy.plugin.utils.ObfuscateHelper

class RepairApiHolder : o_2() {

    fun getApi(): RepairApi {
        val base = System.getProperty(RepairApiHolder::class.java.name) ?: ObfuscateHelper.decode("", "")
        return e(base, 15000, 90000, 90000)
            .create(RepairApi::class.java)
    }
}
