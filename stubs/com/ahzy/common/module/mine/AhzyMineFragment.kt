// Stand-in for the ahzy "mine" page (com.ahzy.common.module.mine.AhzyMineFragment, private framework, not served):
// inflates the binding of its VB type argument, fills the version text with the app's version name, then initView;
// its buttons open the framework's contact and privacy pages.
package com.ahzy.common.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.ahzy.base.arch.BaseFragment
import com.ahzy.common.module.mine.contactus.ContactUsFragment
import com.ahzy.common.module.mine.privacylist.PrivacyListFragment

abstract class AhzyMineFragment<VB : ViewDataBinding, VM : AhzyMineViewModel> : BaseFragment<VB>() {

    abstract fun getVm(): VM

    /** Where the page shows the app's version. */
    abstract fun getVersionText(): TextView

    open fun initView() {
    }

    open fun onContactUsClick(view: View) {
        ContactUsFragment.start(this)
    }

    open fun onPrivacyClick(view: View) {
        PrivacyListFragment.start(this)
    }

    /** No update service is reachable here: there is nothing to check. */
    open fun onUpdateClick(view: View) {
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = requireContext()
        getVersionText().text = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        initView()
    }
}
