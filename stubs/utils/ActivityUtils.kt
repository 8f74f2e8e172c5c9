// Stand-in for PictureSelector's activity check (ActivityCompatHelper, not served; imported by the app as
// utils.ActivityUtils): a context may be drawn into unless it is (or wraps) an activity that is finishing or destroyed.
package utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtils {

    fun isAlive(context: Context?): Boolean {
        var current = context ?: return false
        while (current !is Activity) {
            current = (current as? ContextWrapper)?.baseContext ?: return true
        }
        return !current.isFinishing && !current.isDestroyed
    }
}
