// Stand-in for XUtil's network helper (com.xuexiang.xutil.net.NetworkUtils, JitPack only, not served), with the member
// the app calls: isConnected() tells whether the device's active network is connected.
package com.xuexiang.xutil.net

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = application().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** XUtil reads the process's application; here it is asked of the platform. */
    private fun application(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}
