// Stand-in for the ahzy WeChat sign-in page (com.ahzy.common.module.wechatlogin.AhzyLoginActivity, private framework,
// not served). No sign-in service is reachable here, so the guest passes the sign-in gate: checkLogin runs onSuccess at
// once and never cancels.
package com.ahzy.common.module.wechatlogin

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class AhzyLoginActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun checkLogin(fragment: Fragment, tip: String, onCancel: () -> Unit = {}, onSuccess: () -> Unit) {
            onSuccess()
        }
    }
}
