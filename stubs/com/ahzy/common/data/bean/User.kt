// Stand-in for the ahzy account bean (com.ahzy.common.data.bean.User, private framework, not served).
// mStatus is the paid (VIP) status: null or false = not paid.
package com.ahzy.common.data.bean

data class User(
    var id: Long? = null,
    var nickName: String? = null,
    var mStatus: Boolean? = null,
)
