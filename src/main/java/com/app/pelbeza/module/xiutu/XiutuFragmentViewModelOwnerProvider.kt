package com.app.pelbeza.module.xiutu

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner as b_2
import kotlin.jvm.functions.Function0

class XiutuFragmentViewModelOwnerProvider(private val fragment: Fragment) :
    Function0<b_2> {
    override fun invoke(): b_2 {
        return b_2.from(fragment)
    }
}
