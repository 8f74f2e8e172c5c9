// Stand-in for the app's status-bar helper (util.StatusBarUtils, not served), backed by the served QMUI
// QMUIStatusBarHelper: a translucent status bar drawn over by the content, with dark icons (light mode) or light
// icons (dark mode).
package util

import android.app.Activity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

object StatusBarUtils {

    @JvmStatic
    fun setTranslucent(activity: Activity?) {
        activity?.let { QMUIStatusBarHelper.translucent(it) }
    }

    /** Dark status-bar icons, for light pages. */
    @JvmStatic
    fun setLightMode(activity: Activity?) {
        activity?.let { QMUIStatusBarHelper.setStatusBarLightMode(it) }
    }

    /** Light status-bar icons, for dark pages. */
    @JvmStatic
    fun setDarkMode(activity: Activity?) {
        activity?.let { QMUIStatusBarHelper.setStatusBarDarkMode(it) }
    }

    /** The app's default page style: translucent with dark icons. */
    @JvmStatic
    fun applyStatusBarStyle(activity: Activity?) {
        setTranslucent(activity)
        setLightMode(activity)
    }
}
