// Stand-in for the ahzy application base (com.ahzy.common.AppContext, private framework, not served).
// onCreate: tracks the current activity, starts Koin with the context and a Moshi (Kotlin adapters), calls
// initAppComponents(), then on the main thread awaits createStartupTasks and runs initAds, whose callback
// it really invokes. Koin is stopped when the app terminates (and before a new start).
package com.ahzy.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ahzy.common.data.bean.AhzyGlobalLiveData
import com.ahzy.common.data.bean.StoreType
import com.ahzy.common.data.bean.User
import com.ahzy.common.module.AhzySplashActivity
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import java.lang.ref.WeakReference

abstract class AppContext : Application() {

    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var currentActivity: WeakReference<Activity>? = null

    /** Completes when the start-up tasks are done. */
    internal val startupTasksDone = CompletableDeferred<Unit>()

    /** Completes when initAds has run its callback. */
    internal val adOptionsLoaded = CompletableDeferred<Unit>()

    private val activityTracker = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = track(activity)
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityResumed(activity: Activity) = track(activity)
        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) {
            if (currentActivity?.get() === activity) currentActivity = null
        }
    }

    private fun track(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(activityTracker)
        // No account service: every start begins with a guest who has not paid.
        AhzyGlobalLiveData.AhzyUserLiveData.value = User()
        stopKoin()
        startKoin {
            androidContext(this@AppContext)
            modules(module { single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() } })
        }
        initAppComponents()
        appScope.launch {
            createStartupTasks(this).awaitAll()
            startupTasksDone.complete(Unit)
            initAds { adOptionsLoaded.complete(Unit) }
        }
    }

    override fun onTerminate() {
        appScope.cancel()
        unregisterActivityLifecycleCallbacks(activityTracker)
        stopKoin()
        super.onTerminate()
    }

    /** The activity in front (the last one created or resumed and not yet destroyed). */
    fun getCurrentActivity(): Activity? = currentActivity?.get()

    /** The app's components, set up once Koin runs. */
    open fun initAppComponents() {
    }

    /** Loads the ad options, then runs [adOptionLoadedCallback] (on the main thread). */
    open fun initAds(adOptionLoadedCallback: suspend () -> Unit) {
        appScope.launch { adOptionLoadedCallback() }
    }

    /** Work to finish before the splash moves on; the framework awaits every task. */
    open fun createStartupTasks(coroutineScope: CoroutineScope): MutableList<Deferred<*>> = mutableListOf()

    abstract fun getSplashActivityClass(): Class<out AhzySplashActivity>

    open fun getAppTag(): String? = null

    abstract fun getBrandName(): String

    abstract fun getAppId(): String

    abstract fun getChannel(): String

    abstract fun getStoreType(): StoreType

    @Suppress("DEPRECATION")
    open fun getVersionCode(): Int = packageManager.getPackageInfo(packageName, 0).versionCode

    open fun isDebug(): Boolean = false
}
