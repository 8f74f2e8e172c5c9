/*
 * Shows a scene's cover image and lets the user pick one photo to place on that scene's
 * background. start() passes two drawable ids as extras. onCreate finishes at once unless both are
 * nonzero. It keeps backgroundRes in a field because the photo picker's callback runs later. A
 * picked photo is copied into the cache, and the copy's path goes to AddBgFragment.load with the
 * stored background.
 */
package com.ixvofen.pelbeza.module.design

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.AdDisplayHelper
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.take3.result.AddBgFragment
import java.io.File

class CcdScenePreviewActivity : AppCompatActivity() {
    /**
     * 0 means unset; onCreate finishes the activity in that case, so pickPhoto only runs with a
     * real id.
     */
    private var backgroundRes: Int = 0

    companion object {
        const val EMPTY_TEXT_A = ""
        const val EMPTY_TEXT_B = ""

        /**
         * The second extra key is the first key with "1" appended, matching the reads in onCreate.
         */
        fun start(context: Context, coverRes: Int, backgroundRes: Int) {
            if (!(Math.random() <= 2.0)) {
                ObfuscateHelper.junkMethod()
            }
            val intent = Intent(context, CcdScenePreviewActivity::class.java).apply {
                putExtra(ObfuscateHelper.decode("", ""), coverRes)
                putExtra(ObfuscateHelper.decode("", "") + 1, backgroundRes)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.WHITE
        window.navigationBarColor = Color.BLACK
        // The light status bar flag makes the status bar icons dark so they show on the white bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_ccd_scene_preview)

        AdDisplayHelper.showInterstitialAdWithDefaults(this, ObfuscateHelper.decode("", ""))

        // getIntExtra returns 0 when an extra is missing, and 0 is never a valid resource id, so
        // one zero check covers both absent extras.
        val coverRes = intent.getIntExtra(ObfuscateHelper.decode("", ""), 0)
        backgroundRes = intent.getIntExtra(ObfuscateHelper.decode("", "") + 1, 0)
        if (coverRes == 0 || backgroundRes == 0) {
            finish()
            return
        }

        findViewById<ImageView>(R.id.ccd_scene_preview_image).setImageResource(coverRes)
        findViewById<View>(R.id.ccd_scene_preview_back).setOnClickListener { finish() }
        findViewById<View>(R.id.ccd_scene_select_photo).setOnClickListener {
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod()
            }
            pickPhoto()
        }
    }

    private fun pickPhoto() {
        // maxNum and minNum of 1 ask for exactly one image; the callback uses paths.first(), which
        // throws if the list is empty. Cancel and error leave the screen as it is.
        ImageSelector.selectImages(
            activity = this,
            maxNum = 1,
            minNum = 1,
            callback = { paths ->
                val copied = FileUtil.instance.copyToCache(this, paths.first())
                AddBgFragment.load(
                    any = this,
                    path = copied,
                    backgroundRes = backgroundRes
                )
            },
            callCancel = {
                if (!(Math.random() <= 2.0)) {
                    ObfuscateHelper.junkMethod()
                }
            },
            callError = {
                if (System.nanoTime() == 0L) {
                    ObfuscateHelper.junkMethod()
                }
                if (File("").exists()) {
                    ObfuscateHelper.junkMethod()
                }
            }
        )
    }
}
