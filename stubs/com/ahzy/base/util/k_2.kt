// Stand-in for a minified ahzy page-stack helper (com.ahzy.base.util.k_2, private framework, not served; its real
// name is not known, so the stand-in keeps the one the code uses): m closes every open framework page that
// hosts the given fragment class.
package com.ahzy.base.util

import androidx.fragment.app.Fragment
import com.ahzy.base.arch.FragmentHostActivity

object k_2 {

    fun m(fragmentClass: Class<out Fragment>) {
        FragmentHostActivity.live.filter { it.fragmentClassName == fragmentClass.name && !it.isFinishing }
            .forEach { it.finish() }
    }
}
