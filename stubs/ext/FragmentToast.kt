// Stand-in for the app's fragment toast extensions (imported from the bogus package `ext`): a short toast from a fragment.
package ext

import androidx.fragment.app.Fragment
import util.ToastUtil

fun Fragment.toast(message: String) = ToastUtil.show(this, message)

fun Fragment.errorToast(message: String) = ToastUtil.showErrorToast(this, message)
