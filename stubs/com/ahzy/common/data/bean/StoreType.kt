// Stand-in for the ahzy app-store enum (com.ahzy.common.data.bean.StoreType, private framework, not served).
package com.ahzy.common.data.bean

enum class StoreType {
    ERMA,
}
