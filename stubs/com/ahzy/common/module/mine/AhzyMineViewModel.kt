// Stand-in for the ahzy "mine" page view model (com.ahzy.common.module.mine.AhzyMineViewModel, private framework, not served).
package com.ahzy.common.module.mine

import android.app.Application
import com.ahzy.common.module.base.AhzyViewModel

open class AhzyMineViewModel(app: Application) : AhzyViewModel(app)
