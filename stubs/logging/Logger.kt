// Stand-in for the app's logger (logging.Logger, not served): android.util.Log.
package logging

import android.util.Log

object Logger {

    private val TAG = Logger::class.java.simpleName

    @JvmStatic
    val instance: Logger get() = this

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun error(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }
}
