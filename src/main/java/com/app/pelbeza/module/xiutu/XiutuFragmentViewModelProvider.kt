package com.app.pelbeza.module.xiutu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kj.b_2
import kotlin.jvm.functions.Function0
import org.koin.android.viewmodel.ext.android.b
import wj.a_2

class XiutuFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val owner: Function0<b_2>,
    private val parameters: Function0<Nothing>?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return b(fragment, qualifier, owner, XiuTuVm::class, parameters)
    }
}
