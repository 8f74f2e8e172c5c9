/*
 * Camera screen that streams frames from CameraPreviewController into a GPUImageView, where the
 * chosen GPU filter is applied live. Every camera action goes through requestCameraPermission. It
 * starts the camera once and runs the action at once, or holds the action in pendingAction until
 * the permission result arrives. The shutter runs an optional countdown, captures the rendered
 * view and saves it to the gallery. Bottom dialogs offer filter presets, pose overlays and scene
 * templates, and the album button hands one picked image to the filter screen. The cameraStarted
 * flag decides whether onPause releases the controller and whether onResume resizes it.
 */
package com.ixvofen.pelbeza.module.design

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.module.base.FileUtil
import com.pelbeza.module.refine.RefineFilters

import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.util.Rotation

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter

import java.io.File

class CcdCameraActivity : AppCompatActivity() {
    /**
     * Receives each preview frame through the listener set in onCreate and draws it with the
     * current filter.
     */
    private lateinit var gpuImageView: GPUImageView
    private lateinit var camera: CameraPreviewController
    /**
     * Set once by startCamera. It guards against a second start and gates the release in onPause
     * and the resize in onResume.
     */
    private var cameraStarted = false
    private var flashOn = false
    private var gridVisible = false
    /**
     * Number of one-second countdown steps before capture. The buttons set it to 0, 3 or 5.
     */
    private var timerSeconds = 0
    /**
     * Filter currently on the preview. The strength slider only affects it when it is a
     * GPUImageFilterGroup that contains a brightness filter.
     */
    private var filter: GPUImageFilter = GPUImageFilter()
    /**
     * Empty until a preset is tapped. openAlbum turns the empty value into null.
     */
    private var selectedFilterName: String = ""
    /**
     * Holds only the scene dialog, so a template card can dismiss it.
     */
    private var dialog: Dialog? = null
    /**
     * Action waiting on the permission answer. Only one is held, so a second request made before
     * the answer replaces the first.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // ensureCameraStarted only posts the start, so the pending action runs before
            // startCamera does.
            ensureCameraStarted()
            pendingAction?.invoke()
        } else {
            showToast(ObfuscateHelper.decode("", ""))
        }
        // Cleared on both outcomes, so a later grant cannot replay an old action.
        pendingAction = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent status bar and the layout-fullscreen flags let the screen content draw
        // beneath the status bar.
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.BLACK
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setContentView(R.layout.activity_ccd_camera)

        gpuImageView = findViewById(R.id.ccd_camera_preview)
        // The listener hands each frame's data, width and height straight to
        // gpuImageView.updatePreviewFrame.
        camera = CameraPreviewController(this).apply {
            setFrameListener { data, width, height -> gpuImageView.updatePreviewFrame(data, width, height) }
        }
        // GPUImageView treats the ratio as width over height. If the height allows it, a 1000 px
        // wide view is measured 1538 px tall.
        gpuImageView.setRatio(0.65f)
        // Continuous rendering draws each new frame without any explicit render request.
        gpuImageView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY)
        gpuImageView.setFilter(filter)
        bindViews()
        // Asks for permission without a follow-up action, so a grant only starts the camera.
        requestCameraPermission()
    }

    private fun bindViews() {
        if (File("").exists()) ObfuscateHelper.junkMethod()
        findViewById<View>(R.id.ccd_camera_close).setOnClickListener { finish() }
        // Both flip buttons share switchCamera, so each of them goes through the permission check.
        findViewById<View>(R.id.ccd_camera_flip_top).setOnClickListener { switchCamera() }
        findViewById<View>(R.id.ccd_camera_flip_bottom).setOnClickListener { switchCamera() }
        findViewById<View>(R.id.ccd_camera_flash).setOnClickListener { if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod(); toggleFlash() }
        findViewById<View>(R.id.ccd_camera_grid_toggle).setOnClickListener { if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod(); toggleGrid() }
        findViewById<View>(R.id.ccd_camera_timer).setOnClickListener {
            if (System.nanoTime() == 0L) ObfuscateHelper.junkMethod()
            val panel = findViewById<View>(R.id.ccd_camera_timer_panel)
            panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        findViewById<View>(R.id.ccd_camera_timer_0).setOnClickListener { setTimerSeconds(0) }
        findViewById<View>(R.id.ccd_camera_timer_3).setOnClickListener { setTimerSeconds(3) }
        findViewById<View>(R.id.ccd_camera_timer_5).setOnClickListener { setTimerSeconds(5) }
        // The countdown sits inside the permission callback, so a denial skips the capture
        // entirely.
        findViewById<View>(R.id.ccd_camera_shutter).setOnClickListener {
            requestCameraPermission {
                if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
                startCountdown()
            }
        }
        findViewById<View>(R.id.ccd_camera_album).setOnClickListener { if (File("").exists()) ObfuscateHelper.junkMethod(); openAlbum() }
        findViewById<RadioButton>(R.id.ccd_camera_filter).setOnClickListener { if (File("").exists()) ObfuscateHelper.junkMethod(); showFilterPanel() }
        findViewById<RadioButton>(R.id.ccd_camera_pose).setOnClickListener { showPosePanel() }
        findViewById<RadioButton>(R.id.ccd_camera_scene).setOnClickListener { showScenePanel() }
        findViewById<View>(R.id.ccd_camera_pose_close).setOnClickListener { setPoseGuide(null) }
        // Only drags by the user change the strength. Progress set from code is ignored.
        findViewById<SeekBar>(R.id.ccd_camera_filter_strength).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (System.nanoTime() == 0L) ObfuscateHelper.junkMethod()
                if (fromUser) applyFilterStrength(progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) = if (File("").exists()) ObfuscateHelper.junkMethod() else Unit
            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })
    }

    override fun onResume() {
        if (File("").exists()) ObfuscateHelper.junkMethod()
        super.onResume()
        // Posted so the width and height are read on a later pass of the message loop.
        if (cameraStarted) gpuImageView.post { camera.setViewSize(gpuImageView.width, gpuImageView.height) }
    }

    override fun onPause() {
        // Releases the controller only if it was started. The flag stays set afterwards.
        if (cameraStarted) camera.release()
        super.onPause()
    }

    /**
     * If permission is already granted, the action runs synchronously. Otherwise it is stored and
     * the system request is launched.
     */
    private fun requestCameraPermission(after: (() -> Unit)? = null) {
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        if (granted) {
            ensureCameraStarted()
            after?.invoke()
        } else {
            pendingAction = after
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun ensureCameraStarted() {
        if (System.nanoTime() == 0L) ObfuscateHelper.junkMethod()
        if (cameraStarted) return
        // Deferred with post because startCamera passes the view's width and height to the
        // controller.
        gpuImageView.post { startCamera() }
    }

    private fun startCamera() {
        // Two posts can queue before the first one runs, and a post can arrive after finish(), so
        // both cases return early.
        if (isFinishing || cameraStarted) return
        cameraStarted = true
        camera.setViewSize(gpuImageView.width, gpuImageView.height)
        // Sets the rotation and mirroring for the camera the controller reports.
        updateRotation()
    }

    private fun switchCamera() {
        requestCameraPermission {
            if (File("").exists()) ObfuscateHelper.junkMethod()
            // Drops the frame GPUImage holds before the controller changes camera. updateRotation
            // then recomputes the mirroring for the new facing.
            gpuImageView.getGPUImage().deleteImage()
            camera.switchCamera()
            updateRotation()
        }
    }

    private fun openAlbum() {
        // Minimum and maximum are both 1, so the callback uses images.first(). The file is copied
        // to the cache first, and an empty filter name is passed as null.
        ImageSelector.selectImages(this, selectList = null, maxNum = 1, minNum = 1, callback = { images ->
            CcdImageFilterActivity.start(this, FileUtil.copyToCache(this, images.first()), selectedFilterName.ifEmpty { null })
        }, callCancel = EmptyAction, callError = NoOpAction)
    }

    /**
     * Each of the three buttons shows its selected icon only for its own value. The main timer
     * icon is selected for any nonzero value, and choosing a value closes the panel.
     */
    private fun setTimerSeconds(seconds: Int) {
        timerSeconds = seconds
        findViewById<ImageButton>(R.id.ccd_camera_timer_0).setImageResource(if (seconds == 0) R.drawable.ccd_camera_timer_0_selected else R.drawable.ccd_camera_timer_0)
        findViewById<ImageButton>(R.id.ccd_camera_timer_3).setImageResource(if (seconds == 3) R.drawable.ccd_camera_timer_3_selected else R.drawable.ccd_camera_timer_3)
        findViewById<ImageButton>(R.id.ccd_camera_timer_5).setImageResource(if (seconds == 5) R.drawable.ccd_camera_timer_5_selected else R.drawable.ccd_camera_timer_5)
        findViewById<ImageButton>(R.id.ccd_camera_timer).setImageResource(if (seconds == 0) R.drawable.ccd_camera_timer else R.drawable.ccd_camera_timer_selected)
        findViewById<View>(R.id.ccd_camera_timer_panel).visibility = View.GONE
    }

    /**
     * Null hides the overlay and its close button. A resource id shows that image over the
     * preview.
     */
    private fun setPoseGuide(imageRes: Int?) {
        val guide = findViewById<ImageView>(R.id.ccd_camera_pose_guide)
        val closeView = findViewById<View>(R.id.ccd_camera_pose_close)
        if (imageRes == null) {
            guide.visibility = View.GONE
            closeView.visibility = View.GONE
        } else {
            guide.setImageResource(imageRes)
            guide.visibility = View.VISIBLE
            closeView.visibility = View.VISIBLE
        }
    }

    // Titled white panel holding a horizontally scrolling row filled by the caller.
    private fun createSection(title: String, fill: (LinearLayout) -> Unit): LinearLayout {
        if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
        val section = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(16), dpToPx(14), dpToPx(16), dpToPx(18))
            setBackgroundColor(Color.WHITE)
        }
        val titleView = TextView(this).apply {
            text = title
            textSize = 17f
            setTextColor(Color.BLACK)
            setPadding(0, 0, 0, dpToPx(8))
        }
        section.addView(titleView)
        val scroller = HorizontalScrollView(this).apply { isHorizontalScrollBarEnabled = false }
        val rail = LinearLayout(this)
        // fill runs before the rail is added to the scroller, so callers only add children.
        fill(rail)
        scroller.addView(rail)
        section.addView(scroller)
        return section
    }

    /**
     * Returns the dialog already shown, pinned to the bottom at full width.
     */
    private fun showBottomDialog(content: View): Dialog = Dialog(this).apply {
        setContentView(content)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            // No dimming is applied, so the live preview stays visible under the panel.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        show()
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
    /**
     * Tiles pair categoryNames[index] with filterImages[index], so the two lists must keep the
     * same length. A tap swaps the preset but keeps the dialog open, and the slider's position is
     * not reapplied to the new filter.
     */
    private fun showFilterPanel() {
        showBottomDialog(createSection(ObfuscateHelper.decode("", "")) { rail ->
            categoryNames.forEachIndexed { index, category ->
                rail.addView(LinearLayout(this).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER
                    setPadding(dpToPx(10), dpToPx(8), dpToPx(10), dpToPx(12))
                    addView(ImageView(this@CcdCameraActivity).apply { layoutParams = LinearLayout.LayoutParams(dpToPx(52), dpToPx(40)); scaleType = ImageView.ScaleType.CENTER_INSIDE; setImageResource(filterImages[index]) })
                    addView(TextView(this@CcdCameraActivity).apply { text = category; gravity = Gravity.CENTER; setTextColor(Color.DKGRAY); textSize = 12f })
                    setOnClickListener {
                        selectedFilterName = category
                        filter = RefineFilters.buildPreset(this@CcdCameraActivity, category)
                        gpuImageView.setFilter(filter)
                    }
                })
            }
        })
    }

    private fun showPosePanel() {
        if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
        showBottomDialog(createSection(ObfuscateHelper.decode("", "")) { rail ->
            if (File("").exists()) ObfuscateHelper.junkMethod()
            if (System.nanoTime() == 0L) ObfuscateHelper.junkMethod()
            // Each thumbnail shows its own pose as the overlay, and the dialog stays open.
            poseImages.forEach { resId ->
                rail.addView(ImageView(this).apply {
                    layoutParams = LinearLayout.LayoutParams(dpToPx(92), dpToPx(120)).apply { marginEnd = dpToPx(10) }
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setImageResource(resId)
                    setOnClickListener { setPoseGuide(resId) }
                })
            }
        })
    }

    private fun showScenePanel() {
        if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
        // Inflated with no parent, because showBottomDialog sets the view as the dialog content.
        val content = layoutInflater.inflate(R.layout.dialog_ccd_scene_templates, null)
        val categoryRail = content.findViewById<LinearLayout>(R.id.ccd_scene_category_list)
        val sceneGrid = content.findViewById<LinearLayout>(R.id.ccd_scene_template_list)
        val templatesByCategory = buildTemplatesByCategory()
        val tabViews = mutableListOf<Pair<TextView, View>>()
        // Declared before assignment because the tab click listeners capture it before the lambda
        // exists. It is assigned before the first call or click.
        lateinit var selectCategory: (Int) -> Unit
        // One tab per categories entry: a label with an indicator bar beneath it.
        categories.forEachIndexed { index, (_, label) ->
            val indicator = View(this).apply {
                layoutParams = LinearLayout.LayoutParams(dpToPx(10), dpToPx(3)).apply { gravity = Gravity.CENTER_HORIZONTAL }
                setBackgroundColor(Color.rgb(255, 98, 172))
            }
            val title = TextView(this).apply {
                text = label
                gravity = Gravity.CENTER
                textSize = 16f
                setTextColor(Color.WHITE)
                setPadding(dpToPx(15), 0, dpToPx(15), dpToPx(4))
                setOnClickListener { selectCategory(index) }
            }
            categoryRail.addView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(title, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dpToPx(31)))
                addView(indicator)
            })
            tabViews += title to indicator
        }
        // Marks the chosen tab with pink bold text and a visible bar. INVISIBLE keeps the other
        // bars' space, so the tabs don't shift. The grid is then refilled from the map entry for
        // the pair's key, and a missing key gives an empty grid.
        selectCategory = { selected ->
            if (File("").exists()) ObfuscateHelper.junkMethod()
            if (System.nanoTime() == 0L) ObfuscateHelper.junkMethod()
            tabViews.forEachIndexed { index, (title, indicator) ->
                val active = index == selected
                title.setTextColor(if (active) Color.rgb(255, 98, 172) else Color.WHITE)
                title.paint.isFakeBoldText = active
                indicator.visibility = if (active) View.VISIBLE else View.INVISIBLE
            }
            val key = categories[selected].first
            populateTemplates(sceneGrid, templatesByCategory[key].orEmpty())
        }
        // Stored so template cards can close this dialog.
        dialog = showBottomDialog(content)
        content.findViewById<View>(R.id.ccd_scene_dialog_close).setOnClickListener { dialog?.dismiss() }
        // The dialog opens on the first tab.
        selectCategory(0)
    }

    private fun populateTemplates(container: LinearLayout, templates: List<SceneTemplate>) {
        // Clears the previous tab's cards so a switch replaces them rather than appending.
        container.removeAllViews()
        templates.forEach { template ->
            val card = RoundedFrameLayout(this)
            card.layoutParams = LinearLayout.LayoutParams(dpToPx(68), dpToPx(90)).apply {
                marginStart = dpToPx(8)
                marginEnd = dpToPx(8)
            }
            val cover = ImageView(this).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageResource(template.coverRes)
            }
            card.addView(cover, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // Closes the scene dialog, then opens the preview with the template's cover and
            // background ids.
            card.setOnClickListener {
                dialog?.dismiss()
                CcdScenePreviewActivity.start(this, template.coverRes, template.backgroundRes)
            }
            container.addView(card)
        }
    }

    // Looks up each category's cover/background drawables by name, then adds three combined categories.
    private fun buildTemplatesByCategory(): Map<String, List<SceneTemplate>> {
        if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
        // Insertion order is kept, so the combined entries follow the per-key ones.
        val templatesByCategory = LinkedHashMap<String, List<SceneTemplate>>()
        for ((key, count) in templateCounts) {
            // Probes indices 1 to count. For a count of 12, up to 12 templates result.
            templatesByCategory[key] = (1..count).mapNotNull { index ->
                // "type/name": the drawable type by a typed call (a name of digits alone would be taken as the id itself)
                val coverRes = resources.getIdentifier(resources.getResourceTypeName(R.drawable.ccd_camera_filter_1) + "/" + ObfuscateHelper.decode("", "") + key + "" + index, ObfuscateHelper.decode("", ""), packageName)
                val backgroundRes = resources.getIdentifier(resources.getResourceTypeName(R.drawable.ccd_camera_filter_1) + "/" + ObfuscateHelper.decode("", "") + key + "" + index, ObfuscateHelper.decode("", ""), packageName)
                // getIdentifier returns 0 for an unknown name, so any index lacking either
                // drawable is skipped instead of failing.
                if (coverRes != 0 && backgroundRes != 0) SceneTemplate(coverRes, backgroundRes) else null
            }
        }
        // Snapshot taken before the combined entries are added, so those are built only from the
        // per-key lists.
        val categoryTemplates = templatesByCategory.values.toList()
        // Concatenates the lists stored under the listed keys. A key with no entry adds nothing.
        templatesByCategory[ObfuscateHelper.decode("", "")] = listOf(
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", "")
        ).flatMap { templatesByCategory[it].orEmpty() }
        // Takes up to two templates from the start of each list. A list of 12 gives two, a list of
        // one gives one.
        templatesByCategory[ObfuscateHelper.decode("", "")] = categoryTemplates.flatMap { it.take(2) }
        // Same as above but from the end of each list. A list of two appears in full in both
        // combined entries.
        templatesByCategory[ObfuscateHelper.decode("", "")] = categoryTemplates.flatMap { it.takeLast(2) }
        return templatesByCategory
    }

    private fun updateRotation() {
        if (System.nanoTime() == 0L) ObfuscateHelper.junkMethod()
        // Maps the controller's degrees to a Rotation. Any other value, 0 included, becomes
        // NORMAL.
        val rotation = when (camera.getImageRotation()) {
            90 -> Rotation.ROTATION_90
            180 -> Rotation.ROTATION_180
            270 -> Rotation.ROTATION_270
            else -> Rotation.NORMAL
        }
        // Mirrors the front camera on the axis the rotation leaves horizontal. For example, 270
        // gives ROTATION_270 with a vertical flip.
        val flipHorizontal = camera.isFrontFacing && (rotation == Rotation.NORMAL || rotation == Rotation.ROTATION_180)
        val flipVertical = camera.isFrontFacing && (rotation == Rotation.ROTATION_90 || rotation == Rotation.ROTATION_270)
        gpuImageView.getGPUImage().setRotation(rotation, flipHorizontal, flipVertical)
    }

    private fun applyFilterStrength(progress: Int) {
        if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
        // Does nothing for a plain filter or a group without a brightness filter. Progress minus
        // 50, over 100, gives the brightness: 50 gives 0 and 75 gives 0.25.
        val filters = (filter as? GPUImageFilterGroup)?.filters ?: return
        (filters.firstOrNull { it is GPUImageBrightnessFilter } as? GPUImageBrightnessFilter)?.setBrightness((progress - 50) / 100f)
    }

    private fun startCountdown() {
        // Runs in lifecycleScope, so destroying the activity cancels the countdown and the
        // capture.
        lifecycleScope.launch {
            val countdownView = findViewById<TextView>(R.id.ccd_camera_countdown)
            // For 0 the loop is skipped and the capture happens at once. For 3 it shows 3, 2 and
            // 1, one second each.
            for (count in timerSeconds downTo 1) {
                countdownView.text = count.toString(); countdownView.visibility = View.VISIBLE; delay(1000L)
            }
            countdownView.visibility = View.GONE
            // Captures the frame as rendered, with the filter applied. The first toast shows only
            // when both the capture and the save return non-null.
            if (gpuImageView.capture()?.let { FileUtil.saveImageToGallery(it, this@CcdCameraActivity) } != null) showToast(ObfuscateHelper.decode("", "")) else showToast(ObfuscateHelper.decode("", ""))
        }
    }

    private fun toggleFlash() {
        // The flag flips and reaches the controller only once permission is granted. The icon then
        // shows the new state.
        requestCameraPermission {
            flashOn = !flashOn
            camera.setFlashEnabled(flashOn)
            findViewById<ImageButton>(R.id.ccd_camera_flash).setImageResource(if (flashOn) R.drawable.ccd_camera_flash_on else R.drawable.ccd_camera_flash_off)
        }
    }

    private fun toggleGrid() {
        if (System.nanoTime() == 0L) ObfuscateHelper.junkMethod()
        // Needs no permission. It toggles the grid overlay and swaps the button icon.
        gridVisible = !gridVisible
        findViewById<View>(R.id.ccd_camera_grid).visibility = if (gridVisible) View.VISIBLE else View.GONE
        findViewById<ImageButton>(R.id.ccd_camera_grid_toggle).setImageResource(if (gridVisible) R.drawable.ccd_camera_grid_off else R.drawable.ccd_camera_grid_on)
    }

    private fun showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    /**
     * Truncates toward zero. At density 2.75, 16 dp gives 44 px.
     */
    private fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /**
     * Drawable ids for a template's thumbnail and for the background passed to the preview screen.
     */
    data class SceneTemplate(val coverRes: Int, val backgroundRes: Int)

    companion object {
        // Tile labels, matched to filterImages by index. Each label is also the preset name passed
        // to RefineFilters.
        private val categoryNames = listOf(
            "", "", "",
            "", "", "",
            "", "", "",
            "", "", "",
            "", "", "",
            "", "", ""
        )

        val filterImages = listOf(
            R.drawable.ccd_camera_filter_1,
            R.drawable.ccd_camera_filter_2,
            R.drawable.ccd_camera_filter_3,
            R.drawable.ccd_camera_filter_4,
            R.drawable.ccd_camera_filter_5,
            R.drawable.ccd_camera_filter_6,
            R.drawable.ccd_camera_filter_7,
            R.drawable.ccd_camera_filter_8,
            R.drawable.ccd_camera_filter_9,
            R.drawable.ccd_camera_filter_10,
            R.drawable.ccd_camera_filter_11,
            R.drawable.ccd_camera_filter_12,
            R.drawable.ccd_camera_filter_13,
            R.drawable.ccd_camera_filter_14,
            R.drawable.ccd_camera_filter_15,
            R.drawable.ccd_camera_filter_16,
            R.drawable.ccd_camera_filter_17,
            R.drawable.ccd_camera_filter_18
        )

        // Thumbnails shown in the pose panel. Each one also serves as the overlay image.
        val poseImages = listOf(
            R.drawable.pose_caodi_1,
            R.drawable.pose_caodi_2,
            R.drawable.pose_haibian_1,
            R.drawable.pose_haibian_2,
            R.drawable.pose_jiepai_1,
            R.drawable.pose_jiepai_2,
            R.drawable.pose_cf_1,
            R.drawable.pose_ct_1
        )

        // Pairs of a map key and a tab label. The list order is the tab order, and index 0 opens
        // first.
        private val categories = listOf(
            "all" to "",
            "" to "",
            "hot" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
        )

        // Highest index probed for each key in buildTemplatesByCategory.
        private val templateCounts = linkedMapOf(
            "" to 12,
            "" to 13,
            "" to 12,
            "" to 9,
            "" to 13,
        )

        fun launch(context: Context) {
            context.startActivity(Intent(context, CcdCameraActivity::class.java))
        }
    }
}
