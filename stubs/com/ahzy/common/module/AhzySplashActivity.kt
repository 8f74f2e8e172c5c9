// Stand-in for the ahzy splash page (com.ahzy.common.module.AhzySplashActivity, private framework, not served):
// shows layoutId, reports start-up progress in percent (tasks done: 50, ad options loaded: 100), then navigateToNext().
package com.ahzy.common.module

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ahzy.common.AppContext
import kotlinx.coroutines.launch

abstract class AhzySplashActivity : AppCompatActivity() {

    abstract val layoutId: Int

    abstract fun navigateToNext()

    private val progress = MutableLiveData(0)

    val percent: LiveData<Int> get() = progress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        lifecycleScope.launch {
            val app = application as? AppContext
            app?.startupTasksDone?.await()
            progress.value = 50
            app?.adOptionsLoaded?.await()
            progress.value = 100
            navigateToNext()
        }
    }
}
