// Stand-in for the app's toast helper (util.ToastUtil, not served): a short toast of the message, from a Context or
// a Fragment. Calls off the main thread are posted to it. showToast returns the Toast shown, or null when
// there was no context to show it from (or the toast was posted from another thread).
package util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment

object ToastUtil {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private fun toast(context: Context?, message: String): Toast? {
        val appContext = context?.applicationContext ?: context ?: return null
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show() }
            return null
        }
        return Toast.makeText(appContext, message, Toast.LENGTH_SHORT).also { it.show() }
    }

    @JvmStatic fun showToast(context: Context?, message: String): Toast? = toast(context, message)
    @JvmStatic fun showToast(fragment: Fragment, message: String): Toast? = toast(fragment.context, message)
}
