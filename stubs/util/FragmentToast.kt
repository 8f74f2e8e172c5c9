// Stand-in for the app's fragment toast extension (util.showToast): a short toast from a fragment.
package util

import androidx.fragment.app.Fragment

fun Fragment.showToast(message: String) = ToastUtil.showToast(this, message)
