/*
 * Shows a splash screen whose progress bar and percent text follow the inherited percent value,
 * then moves on to MainActivity. navigateToNext reads a boolean flag from private
 * SharedPreferences. If the flag is set, MainActivity.launch opens the main screen; otherwise
 * MainActivity starts with a boolean extra set to true. Both paths call finish, so the splash
 * screen leaves the back stack.
 */
package com.ixvofen.pelbeza

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import com.ahzy.common.module.AhzySplashActivity
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.module.main.MainActivity
import util.StatusBarUtils

/**
 * Silences the lint warning that Android 12 and later show the system splash screen before any
 * custom splash activity.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : AhzySplashActivity() {

    companion object {
        const val TAG_SPLASH = ""
        const val TAG_MAIN = ""
    }

    override val layoutId: Int
        get() = R.layout.activity_splash


    override fun navigateToNext() {
        val preferences = getSharedPreferences(ObfuscateHelper.decode("", ""), MODE_PRIVATE)
        // The key is the decoded string with 1 added to its end, and a missing key reads as false,
        // which sends the user down the path with the extra.
        val guideDone = preferences.getBoolean(ObfuscateHelper.decode("", "") + 1, false)
        if (guideDone) {
            // 直接到主页
            MainActivity.launch(this)
            finish()
            return
        }
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        // This path differs from the direct one only by this boolean extra set to true.
        intent.putExtra(ObfuscateHelper.decode("", ""), true)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTranslucent(this) //沉浸式状态栏

        StatusBarUtils.applyStatusBarStyle(this)
        val progressBar = findViewById<ProgressBar>(R.id.pross_bar)
        val percentView = findViewById<TextView>(R.id.progress_percent)

        // observe ties updates to this activity's lifecycle, so the views change only while it is
        // active. For example, 45 sets the bar to 45 and the text to "45%".
        percent.observe(this) { percent ->
            if (Math.random() <= 2.0){}else{ObfuscateHelper.junkMethod()}
           progressBar.progress = percent
           percentView.text = "$percent%"
       }
    }
}
