// Stand-in for the ahzy main-page view model (com.ahzy.common.module.main.AhzyMainViewModel, private framework, not served).
package com.ahzy.common.module.main

import android.app.Application
import com.ahzy.common.module.base.AhzyViewModel

open class AhzyMainViewModel(app: Application) : AhzyViewModel(app)
