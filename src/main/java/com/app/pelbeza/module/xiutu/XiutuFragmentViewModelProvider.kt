package com.app.pelbeza.module.xiutu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner as b_2
import com.pelbeza.module.xiutu.XiuTuVm
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier as a_2

class XiutuFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val owner: Function0<b_2>,
    private val parameters: Function0<Nothing>?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return fragment.getViewModel(qualifier, null, owner, XiuTuVm::class, parameters)
    }
}
