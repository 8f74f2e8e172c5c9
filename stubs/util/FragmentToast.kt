// Stand-in for the app's fragment toast extensions (imported from the bogus package `util`): a short toast from a fragment.
package util

import androidx.fragment.app.Fragment

fun Fragment.showTip(message: String) = ToastUtil.show(this, message)

fun Fragment.showToast(message: String) = ToastUtil.show(this, message)
