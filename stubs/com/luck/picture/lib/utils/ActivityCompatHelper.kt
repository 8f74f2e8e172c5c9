// Stand-in for PictureSelector's activity check (com.luck.picture.lib.utils.ActivityCompatHelper, not served): a context
// may be drawn into unless it is (or wraps) an activity that is finishing or destroyed.
package com.luck.picture.lib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityCompatHelper {

    fun assertValidRequest(context: Context?): Boolean {
        var current = context ?: return false
        while (current !is Activity) {
            current = (current as? ContextWrapper)?.baseContext ?: return true
        }
        return !current.isFinishing && !current.isDestroyed
    }
}
