// Stand-in for the ahzy app view model (com.ahzy.common.module.base.AhzyViewModel, private framework, not served).
package com.ahzy.common.module.base

import android.app.Application
import com.ahzy.base.arch.BaseViewModel

open class AhzyViewModel(app: Application) : BaseViewModel(app)
