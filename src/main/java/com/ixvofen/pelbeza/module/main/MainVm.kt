/*
 * View model for the main screen that adds nothing to AhzyMainViewModel.
 */
package com.ixvofen.pelbeza.module.main

import android.app.Application
import com.ahzy.common.module.main.AhzyMainViewModel

class MainVm(app: Application) : AhzyMainViewModel(app)
