/*
 * Holds guide state: lastPage starts false, and viewModelAction optionally points back to the
 * fragment.
 */
package com.ixvofen.pelbeza.module.guide

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvofen.pelbeza.module.base.MYBaseViewModel

class GuideVm(app: Application) : MYBaseViewModel(app) {

    var viewModelAction: ViewModelAction? = null

    interface ViewModelAction

    var lastPage: MutableLiveData<Boolean> = MutableLiveData(false)
}
