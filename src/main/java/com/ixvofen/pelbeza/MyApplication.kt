/*
 * Sets up the application object for the AhzyLib base classes: it names the splash screen,
 * supplies fixed identity values such as brand, app id, channel, store type and debug flag, and
 * adds startup work. initAppComponents loads the Koin module and adds a process-wide lifecycle
 * observer, which uses the shared firstLaunch flag to skip the first ON_RESUME and run the
 * activity check on later ones. initAds registers the key, WeChat login and pay, config, Alipay
 * and WeChat pay plugins with AhzyLib. It then passes an API key read from AppGallery Connect
 * options to the video editor SDK and hands the base class a callback that loads stored take
 * results before calling the caller's callback.
 */
package com.ixvofen.pelbeza

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.ahzy.common.AhzyLib
import com.ahzy.common.AppContext
import com.ahzy.common.data.bean.StoreType
import com.ahzy.common.module.AhzySplashActivity
import com.ahzy.huifualipay.HuifuAliPayPlugin
import com.ahzy.huifuwepay.HuifuWePayPlugin
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ahzy.searchad.SearchAdPlugin
import com.ahzy.wechatloginpay.WechatLoginPayPlugin
import com.huawei.hms.videoeditor.sdk.MediaApplication
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import configplugin.ConfigPlugin
import app.di.AppModule
import keyplugin.KeyPlugin
import logging.Logger
import org.koin.core.context.loadKoinModules
import com.huawei.agconnect.AGConnectOptionsBuilder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MyApplication : AppContext() {

    // 首次 ON_RESUME 时跳过检测
    private var firstLaunch = true
    
    /**
     * Gives the base class SplashActivity as the splash screen to use.
     */
    override fun getSplashActivityClass(): Class<out AhzySplashActivity> {
        return SplashActivity::class.java
    }
    
    override fun initAppComponents() {
        super.initAppComponents()
        // loadKoinModules only works once Koin has been started, and it adds AppModule.appModule
        // to that running context.
        loadKoinModules(listOf(AppModule.appModule))
        // 监听生命周期
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
    }
    
    /**
     * 生命周期监听器
     */
    inner class AppLifecycleObserver : LifecycleEventObserver {
        
        override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
            if (!(Math.random() <= 2.0)) {
                ObfuscateHelper.junkMethod()
            }
            // ProcessLifecycleOwner reports events for the app as a whole, not for each activity,
            // so ON_RESUME comes when the app returns to the foreground, and the first one comes
            // at start-up.
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // 跳过第一次启动
                    if (firstLaunch) {
                        // The flag is cleared before returning, so every later ON_RESUME, such as
                        // after leaving the app and coming back, reaches checkCurrentActivity.
                        firstLaunch = false
                        return
                    }
                    
                    // 检测当前Activity
                    checkCurrentActivity()
                }
                else -> {}
            }
        }
    }
    
    /**
     * 检测当前Activity
     */
    private fun checkCurrentActivity() {
        // A null result skips the check.
        val currentActivity = getCurrentActivity()
        if (currentActivity != null) {
            val isFragmentActivity = currentActivity is FragmentActivity
        }
    }
    
    override fun getAppTag(): String? {
        return null
    }
    
    override fun getBrandName(): String {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        return ObfuscateHelper.decode("", "")
    }
    
    override fun getAppId(): String {
        return ObfuscateHelper.decode("", "")
    }
    
    override fun getChannel(): String {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        return ObfuscateHelper.decode("", "")
    }
    
    override fun getStoreType(): StoreType {
        // Returns a fixed store type whatever the build.
        return StoreType.ERMA
    }
    
    override fun getVersionCode(): Int {
        // Reads versionCode from the installed package at run time, so it follows the value the
        // build sets instead of a constant kept here.
        return packageManager.getPackageInfo(packageName, 0).versionCode
    }
    
    override fun isDebug(): Boolean {
        // Fixed to false for every build type.
        return false
    }
    
    override fun initAds(adOptionLoadedCallback: suspend () -> Unit) {
        // All plugins are registered with AhzyLib before super.initAds runs, so they are in place
        // when the base setup starts.
        AhzyLib.setKeyPlugin(KeyPlugin(), ObfuscateHelper.decode("", ""))
        AhzyLib.setWechatLoginPayPlugin(
            WechatLoginPayPlugin(),
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", "")
        )
        AhzyLib.setConfigPlugin(
            ConfigPlugin(),
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", "")
        )
        AhzyLib.setAliPayPlugin(HuifuAliPayPlugin)
        AhzyLib.setWePayPlugin(HuifuWePayPlugin, ObfuscateHelper.decode("", ""))
        // build(this) reads the AppGallery Connect options packaged with the app, and a value from
        // them becomes the video editor SDK's API key.
        val options = AGConnectOptionsBuilder().build(this)
        Logger.debug(ObfuscateHelper.decode("", ""))
        ObfuscateHelper.decode("", "")
        StringBuilder().append(ObfuscateHelper.decode("", ""))
            .append(options.getString(ObfuscateHelper.decode("", "")))
        MediaApplication.getInstance().setApiKey(options.getString(ObfuscateHelper.decode("", "")))
        // The block given to the base class wraps the caller's callback: TakeResultStore.loadList
        // runs first, so the stored results are loaded before adOptionLoadedCallback continues.
        super.initAds {
            if (File("").exists()) {
                ObfuscateHelper.junkMethod()
            }
            TakeResultStore.loadList(this@MyApplication)
            adOptionLoadedCallback()
        }
    }
    
    override fun createStartupTasks(coroutineScope: CoroutineScope): MutableList<Deferred<*>> {
        return super.createStartupTasks(coroutineScope).apply {
            // Dispatchers.Main runs the plugin load on the main thread, and the Deferred joins the
            // base list, so anything awaiting the startup tasks also waits for it.
            add(coroutineScope.async(Dispatchers.Main) {
                AhzyLib.loadSearchAdPlugin(SearchAdPlugin())
            })
        }
    }
    
    
}
