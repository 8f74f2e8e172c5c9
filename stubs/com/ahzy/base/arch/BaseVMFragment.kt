// Stand-in for the ahzy MVVM page fragment (com.ahzy.base.arch.BaseVMFragment, private framework, not served):
// inflates the binding of its VB type argument (BaseFragment), reaches the subclass's view model, loads data,
// and routes back presses from its host and from the page's own back button.
package com.ahzy.base.arch

import androidx.viewbinding.ViewBinding

abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    abstract val viewModel: VM

    /** Whether the page shows ads; the stand-in shows none either way. */
    open fun isAdEnabled(): Boolean = false

    open fun loadData() {
        viewModel.loadData()
    }

    /** Back press reaching the page ([fromBar]: from its own back button); true when the page consumed it. */
    open fun onBackPressed(fromBar: Boolean): Boolean = false

    /** The page's back button. */
    fun onBackClick() {
        if (!onBackPressed(true)) closePage()
    }

    /** Leaves the page: pops it when it sits on a back stack, else finishes the hosting activity. */
    fun closePage() {
        if (!isAdded) return
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    /** Hides the page's loading indicator; the stand-in never shows one, so there is nothing to hide. */
    fun hideLoading() {
    }
}
