/*
 * Shows one image file in a GPU preview, lets the user tap through a fixed list of preset filters,
 * and saves the filtered result into the app cache. start() packs the image path and an optional
 * filter name into intent extras. onCreate reads them back, checks that the file exists, and loads
 * it into previewView. It then builds the filter items and applies the optional first filter.
 * Every filter change goes through applyFilter, which builds a preset from RefineFilters and
 * replaces whatever filter the preview had before.
 */
package com.ixvofen.pelbeza.module.design

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ahzy.plugin.utils.ObfuscateHelper
import com.pelbeza.module.refine.RefineFilters
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.AdDisplayHelper
import com.ixvofen.pelbeza.module.base.FileUtil
import java.io.File
import jp.co.cyberagent.android.gpuimage.GPUImageView

class CcdImageFilterActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate only after the path check passes. applyFilter and the save listener
     * read it, so nothing may call them before that assignment.
     */
    private lateinit var previewView: GPUImageView

    companion object {
        const val EMPTY_TEXT_A = ""
        const val EMPTY_TEXT_B = ""

        /**
         * Paired by position with filterIcons; populateFilterList reads filterIcons[index] for
         * each name. Both lists must keep the same length (18 now) and the same order, or a tap
         * shows the wrong icon or an extra name throws IndexOutOfBoundsException.
         */
        private val filterNames = listOf(
            EMPTY_TEXT_A,
            EMPTY_TEXT_B,
            EMPTY_TEXT_A,
            EMPTY_TEXT_B,
            EMPTY_TEXT_A,
            EMPTY_TEXT_B,
            EMPTY_TEXT_A,
            EMPTY_TEXT_B,
            EMPTY_TEXT_A,
            EMPTY_TEXT_B,
            EMPTY_TEXT_A,
            EMPTY_TEXT_B,
            EMPTY_TEXT_A,
            EMPTY_TEXT_B,
            EMPTY_TEXT_A,
            EMPTY_TEXT_B,
            EMPTY_TEXT_A,
            EMPTY_TEXT_B
        )

        /**
         * Entry i is the icon drawn above filterNames[i].
         */
        private val filterIcons = listOf(
            R.drawable.ccd_camera_filter_1, R.drawable.ccd_camera_filter_2,
            R.drawable.ccd_camera_filter_3, R.drawable.ccd_camera_filter_4,
            R.drawable.ccd_camera_filter_5, R.drawable.ccd_camera_filter_6,
            R.drawable.ccd_camera_filter_7, R.drawable.ccd_camera_filter_8,
            R.drawable.ccd_camera_filter_9, R.drawable.ccd_camera_filter_10,
            R.drawable.ccd_camera_filter_11, R.drawable.ccd_camera_filter_12,
            R.drawable.ccd_camera_filter_13, R.drawable.ccd_camera_filter_14,
            R.drawable.ccd_camera_filter_15, R.drawable.ccd_camera_filter_16,
            R.drawable.ccd_camera_filter_17, R.drawable.ccd_camera_filter_18
        )

        /**
         * filterName may be null, which leaves the preview unfiltered. The second extra key is the
         * first key with "1" appended, so the two never collide. onCreate must build both keys the
         * same way.
         */
        fun start(context: Context, imagePath: String, filterName: String? = null) {
            val intent = Intent(context, CcdImageFilterActivity::class.java).apply {
                putExtra(ObfuscateHelper.decode("", ""), imagePath)
                putExtra(ObfuscateHelper.decode("", "") + 1, filterName)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(R.layout.activity_ccd_image_filter)

        // orEmpty turns a missing extra into "", so one check covers missing, empty and
        // nonexistent paths. The return matters: without it, previewView would stay uninitialised.
        val imagePath = intent.getStringExtra(ObfuscateHelper.decode("", "")).orEmpty()
        if (imagePath.isEmpty() || !File(imagePath).exists()) {
            showToast(ObfuscateHelper.decode("", ""))
            finish()
            return
        }

        previewView = findViewById(R.id.ccd_image_filter_preview)
        previewView.setImage(File(imagePath))
        AdDisplayHelper.showInterstitialAdWithDefaults(this, ObfuscateHelper.decode("", ""))

        // The list is built before the first filter is applied; an empty or absent filter name
        // skips that step.
        populateFilterList()
        intent.getStringExtra(ObfuscateHelper.decode("", "") + 1)?.takeIf { it.isNotEmpty() }?.let {
            applyFilter(it)
        }

        findViewById<View>(R.id.ccd_image_filter_back).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.ccd_image_filter_save).setOnClickListener {
            // capture renders the preview with its current filter into a bitmap. If it yields
            // null, saved stays null and the failure message branch is chosen.
            val bitmap = previewView.capture()
            val saved = bitmap?.let {
                FileUtil.instance.saveBitmapToCache(it, this)
            }
            showToast(ObfuscateHelper.decode(if (saved != null) "" else "", ""))
        }
    }

    /**
     * A new preset is built on each call and replaces the current one, so taps never stack
     * filters.
     */
    private fun applyFilter(filterName: String) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        previewView.setFilter(RefineFilters.buildPreset(this, filterName))
    }

    private fun populateFilterList() {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        val listContainer = findViewById<LinearLayout>(R.id.ccd_image_filter_list)
        // Each item is a vertical stack of an icon above a label; index links the icon to the
        // name.
        filterNames.forEachIndexed { index, name ->
            val item = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding(dpToPx(12), dpToPx(5), dpToPx(12), dpToPx(5))
            }

            val icon = ImageView(this).apply {
                layoutParams = LinearLayout.LayoutParams(dpToPx(40), dpToPx(30))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(filterIcons[index])
            }

            val label = TextView(this).apply {
                text = name
                textSize = 12f
                setTextColor(Color.DKGRAY)
                gravity = Gravity.CENTER
                setPadding(0, dpToPx(5), 0, 0)
            }

            item.setOnClickListener {
                // The filter is applied only inside the callback given to launchFirstUse, not
                // directly on tap.
                AdDisplayHelper.launchFirstUse(this) {
                    if (!(Math.random() <= 2.0)) {
                        ObfuscateHelper.junkMethod()
                    }
                    if (File("").exists()) {
                        ObfuscateHelper.junkMethod()
                    }
                    // name is captured per item, so each item applies its own preset.
                    applyFilter(name)
                }
            }
            item.addView(icon)
            item.addView(label)
            listContainer.addView(item)
        }
    }

    /**
     * The result is truncated, not rounded: 12dp at density 2.75 gives 33.0 → 33, and 5dp at 1.5
     * gives 7.5 → 7.
     */
    private fun dpToPx(value: Int): Int {
        return (value * resources.displayMetrics.density).toInt()
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
