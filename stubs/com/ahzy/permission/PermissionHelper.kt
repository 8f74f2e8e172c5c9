// Stand-in for the ahzy runtime-permission helper (com.ahzy.permission.PermissionHelper, private framework, not served):
// asks the platform for the permissions not yet granted (through a headless fragment added to the host) and calls
// onGranted when all are granted, onDeniedForever when a refused one may no longer be asked for, else onDenied.
package com.ahzy.permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object PermissionHelper {

    fun requestPermissions(
        host: FragmentActivity,
        permissions: List<String>,
        title: String,
        description: String,
        onDenied: () -> Unit,
        onDeniedForever: () -> Unit,
        onGranted: () -> Unit,
    ) = request(host, host.supportFragmentManager, permissions, onDenied, onDeniedForever, onGranted)

    fun requestPermissions(
        host: Fragment,
        permissions: List<String>,
        title: String,
        description: String,
        onDenied: () -> Unit,
        onDeniedForever: () -> Unit,
        onGranted: () -> Unit,
    ) = request(host.requireActivity(), host.childFragmentManager, permissions, onDenied, onDeniedForever, onGranted)

    private fun request(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        permissions: List<String>,
        onDenied: () -> Unit,
        onDeniedForever: () -> Unit,
        onGranted: () -> Unit,
    ) {
        val missing = permissions.distinct().filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        val asker = RequestFragment()
        asker.permissions = missing.toTypedArray()
        asker.callback = { results ->
            val refused = missing.filterIndexed { i, _ -> results.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            when {
                refused.isEmpty() -> onGranted()
                refused.any { !asker.shouldShowRequestPermissionRationale(it) } -> onDeniedForever()
                else -> onDenied()
            }
        }
        fragmentManager.beginTransaction().add(asker, RequestFragment::class.java.name).commitNowAllowingStateLoss()
    }

    /** Headless fragment that owns one platform permission request. */
    class RequestFragment : Fragment() {
        internal var permissions: Array<String> = emptyArray()
        internal var callback: ((IntArray) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (callback == null) {
                // Re-created by the system without its request: nothing to answer.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val answer = callback
            callback = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            answer?.invoke(grantResults)
        }
    }

    private const val REQUEST_CODE = 0x5e1
}
