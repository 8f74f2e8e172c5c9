// Stand-in for the runtime-permission library's callback (XXPermissions' OnPermissionCallback, JitPack only, not served;
// the app implements it as permission.PermissionListener).
package permission

interface PermissionListener {
    /** Some or all of the asked permissions are granted: [permissions] are the granted ones. */
    fun onPermissionResult(permissions: MutableList<String>, allGranted: Boolean)

    /** Some permissions are refused: [permissions] are those; [doNotAskAgain] when the system will no longer ask. */
    fun onPermissionDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
