// Stand-in for the ahzy privacy list page (com.ahzy.common.module.mine.privacylist.PrivacyListFragment, private
// framework, not served): a plain framework page listing the app's label and the permissions the app asks for.
package com.ahzy.common.module.mine.privacylist

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ahzy.base.util.Router

class PrivacyListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pm = context.packageManager
        val requested = pm.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = context.applicationInfo.loadLabel(pm) })
            requested.orEmpty().forEach { permission ->
                val label = runCatching { pm.getPermissionInfo(permission, 0).loadLabel(pm) }.getOrDefault(permission)
                addView(TextView(context).apply { text = label })
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(any: Any) {
            Router.with(any).startFragment(PrivacyListFragment::class.java)
        }
    }
}
