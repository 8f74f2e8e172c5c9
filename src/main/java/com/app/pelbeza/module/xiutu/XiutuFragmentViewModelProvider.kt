/*
 * On each call, resolves an XiuTuVm through Koin for the fragment. It passes on the stored
 * qualifier, owner supplier and optional parameter supplier.
 */
package com.app.pelbeza.module.xiutu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import com.pelbeza.module.xiutu.XiuTuVm
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

class XiutuFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: Function0<Nothing>?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The return type is declared as ViewModel, so callers must cast to XiuTuVm to use its
        // members.
        return fragment.getViewModel(qualifier, null, owner, XiuTuVm::class, parameters)
    }
}
