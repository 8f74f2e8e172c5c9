// Stand-in for the runtime-permission library the app uses (XXPermissions, JitPack only, not served; imported by the
// app as permission.StorageChecker and, under other bogus packages, pointed here): checks and asks for runtime
// permissions through the platform, and opens the app's system settings page.
package permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

object StorageChecker {
    private val requestCount = AtomicInteger()

    /** Whether every one of [permissions] is granted. */
    fun check(context: Context, permissions: List<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun hasPermissions(context: Context, permissions: Array<String>): Boolean = check(context, permissions.toList())

    fun from(fragment: Fragment) = Request(fragment)

    /** Opens the system page of the app's permissions. */
    fun openPermissionSettings(fragment: Fragment, permissions: MutableList<String>) {
        val context = fragment.requireContext()
        fragment.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }

    class Request internal constructor(private val fragment: Fragment) {
        private val permissions = mutableListOf<String>()

        fun permission(permission: String) = apply { permissions += permission }

        /** Asks for the permissions not granted yet; the listener hears the granted ones, then the refused ones. */
        fun request(listener: PermissionListener) {
            val activity = fragment.requireActivity()
            val asked = permissions.distinct()
            if (check(activity, asked)) {
                listener.onPermissionResult(asked.toMutableList(), true)
                return
            }
            val key = "permission#" + requestCount.incrementAndGet()
            lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
            launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) {
                launcher.unregister()
                val granted = asked.filter { p -> ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED }
                val denied = asked - granted.toSet()
                if (granted.isNotEmpty()) listener.onPermissionResult(granted.toMutableList(), denied.isEmpty())
                if (denied.isNotEmpty()) {
                    val never = denied.any { p -> !activity.shouldShowRequestPermissionRationale(p) }
                    listener.onPermissionDenied(denied.toMutableList(), never)
                }
            }
            launcher.launch(asked.toTypedArray())
        }
    }
}
