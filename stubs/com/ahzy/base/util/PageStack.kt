// Stand-in for the ahzy page-stack helper (com.ahzy.base.util, private framework, not served): closePages closes every
// open framework page that hosts the given fragment class.
package com.ahzy.base.util

import androidx.fragment.app.Fragment
import com.ahzy.base.arch.FragmentHostActivity

object PageStack {

    fun closePages(fragmentClass: Class<out Fragment>) {
        FragmentHostActivity.live.filter { it.fragmentClassName == fragmentClass.name && !it.isFinishing }
            .forEach { it.finish() }
    }
}
