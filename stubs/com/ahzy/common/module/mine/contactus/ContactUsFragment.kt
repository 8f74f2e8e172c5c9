// Stand-in for the ahzy "contact us" page (com.ahzy.common.module.mine.contactus.ContactUsFragment, private framework,
// not served): a plain framework page showing what identifies the app to its support (label, package, version).
package com.ahzy.common.module.mine.contactus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ahzy.base.util.Router

class ContactUsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(context.applicationInfo.loadLabel(context.packageManager), context.packageName, info.versionName ?: "")
                .forEach { line -> addView(TextView(context).apply { text = line }) }
        }
    }

    companion object {
        @JvmStatic
        fun start(any: Any) {
            Router.with(any).startFragment(ContactUsFragment::class.java)
        }
    }
}
