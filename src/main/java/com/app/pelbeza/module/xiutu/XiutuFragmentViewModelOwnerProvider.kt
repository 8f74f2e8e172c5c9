/*
 * Supplies a Koin ViewModelOwner built from the held fragment whenever it is invoked.
 */
package com.app.pelbeza.module.xiutu

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import kotlin.jvm.functions.Function0

class XiutuFragmentViewModelOwnerProvider(private val fragment: Fragment) :
    Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment)
    }
}
