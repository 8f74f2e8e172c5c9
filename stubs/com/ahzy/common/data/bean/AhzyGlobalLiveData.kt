// Stand-in for the ahzy global live data (com.ahzy.common.data.bean.AhzyGlobalLiveData, private framework, not served):
// the signed-in user. No account service is reachable here, so it starts as a guest who has not paid; only a
// test's own call may post another user.
package com.ahzy.common.data.bean

import androidx.lifecycle.MutableLiveData

object AhzyGlobalLiveData {

    @JvmField
    val AhzyUserLiveData: MutableLiveData<User> = MutableLiveData(User())
}
