/*
 * Shows a finished photo or video, lets the user tune face-beauty levels on a photo, and saves the
 * result to the gallery. For a photo, loadResultImage shows the file and decodes it, and
 * applyBitmap stores the bitmap and starts beautyHelper. Once the helper is ready,
 * fillBackgroundColor puts the photo on a white backing and hands it over, and the helper's result
 * callback replaces the displayed and saveable bitmap. A single 0–100 seek bar edits whichever of
 * five degrees syncSeekBarForType selected; releasing it pushes all five to the helper. A video
 * plays in the VideoView instead, and saving first passes through AdDisplayHelper.verifyVip.
 */
package com.ixvofen.pelbeza.module.take2.result

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import com.ahzy.base.util.Router
import com.ahzy.plugin.utils.ObfuscateHelper
import com.bumptech.glide.Glide
import com.huawei.hms.videoeditor.ai.HVEAIBeautyOptions
import com.huawei.hms.videoeditor.ai.HVEAIInitialCallback
import com.ixvofen.pelbeza.commd.AdDisplayHelper
import com.ixvofen.pelbeza.databinding.ActivityResultBinding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.base.MYBaseActivity
import com.ixvofen.pelbeza.module.util.HveAiImageBeauty
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.StatusBarUtils
import util.ToastUtil
import java.io.File
import com.ixvofen.pelbeza.module.main.MainDataVm

class ResultActivity : MYBaseActivity<ActivityResultBinding, ResultViewModel>() {

    /**
     * Untouched decoded image; the compare button shows it while held down.
     */
    private var sourceBitmap: Bitmap? = null
    /**
     * Latest output from the beauty engine, starting as the source; onClickSave writes this one
     * and the compare button restores it on release.
     */
    private var beautifiedBitmap: Bitmap? = null

    /**
     * Last bitmap composed over a background and handed to beautyHelper; applyBitmap first sets it
     * to the source.
     */
    private var overlayBitmap: Bitmap? = null

    /**
     * Empty string when the intent lacks the extra, in which case Glide and decodeBitmap receive
     * an empty path.
     */
    private val resultPath by lazy { intent.getStringExtra(ObfuscateHelper.decode("", "")) ?: "" }
    /**
     * Defaults to false, so a missing flag is treated as a photo.
     */
    val isVideo by lazy { intent.getBooleanExtra(ObfuscateHelper.decode("", "") + 1, false) }

    override val viewModel: ResultViewModel by viewModel { parametersOf(bundleOf()) }
    val beautyHelper by lazy { HveAiImageBeauty() }

    // Draws the source bitmap over a solid background and runs the beauty effect on it
    fun fillBackgroundColor(color: Int) {
        // Needs sourceBitmap set, since each !! throws otherwise; the only caller is onSuccess,
        // which runs after applyBitmap has stored it.
        viewModel.launch {
            // Same size and config as the source, so drawing the source at 0,0 covers it exactly
            // and only transparent source pixels reveal the colour.
            val bmp = Bitmap.createBitmap(
                sourceBitmap!!.width, sourceBitmap!!.height, sourceBitmap!!.config
            )
            val canvas = Canvas(bmp)
            canvas.drawColor(color)
            canvas.drawBitmap(sourceBitmap!!, 0f, 0f, null)

            viewModel.launch {
                overlayBitmap = bmp
                // The processed image does not come back here; it arrives through the result
                // callback passed to init in applyBitmap.
                beautyHelper.beauty(bmp)
            }
        }
    }

    /**
     * Maps tab 0–4 to blur, white, thinFace, bigEye and brightEye, and scales that float degree to
     * a bar position, e.g. 0.5 becomes 50. Other values change nothing, and a degree that was
     * never set throws on !!.
     */
    fun syncSeekBarForType(type: Int) {
        when (type) {
            0 -> {
                viewModel.beautyType.value = 0
                viewModel.barValue.value = (viewModel.blurDegree.value!! * 100).toInt()
                binding.seekBar1.progress = (viewModel.blurDegree.value!! * 100).toInt()
            }
            1 -> {
                viewModel.beautyType.value = 1
                viewModel.barValue.value = (viewModel.whiteDegree.value!! * 100).toInt()
                binding.seekBar1.progress = (viewModel.whiteDegree.value!! * 100).toInt()
            }
            2 -> {
                viewModel.beautyType.value = 2
                viewModel.barValue.value = (viewModel.thinFace.value!! * 100).toInt()
                binding.seekBar1.progress = (viewModel.thinFace.value!! * 100).toInt()
            }
            3 -> {
                viewModel.beautyType.value = 3
                viewModel.barValue.value = (viewModel.bigEye.value!! * 100).toInt()
                binding.seekBar1.progress = (viewModel.bigEye.value!! * 100).toInt()
            }
            4 -> {
                viewModel.beautyType.value = 4
                viewModel.barValue.value = (viewModel.brightEye.value!! * 100).toInt()
                binding.seekBar1.progress = (viewModel.brightEye.value!! * 100).toInt()
            }
        }
    }

    fun onClickBeauty(view: View) {
        // Throws if showBeauty has no value yet.
        viewModel.showBeauty.value = !viewModel.showBeauty.value!!
    }

    fun onClickSave(view: View) {
        // The first lambda does the save; the second shows an interstitial ad and a toast instead.
        AdDisplayHelper.verifyVip(
            this,
            {
                if (!(Math.random() <= 2.0)) {
                    ObfuscateHelper.junkMethod()
                }
                // A video is copied from the file on disk, so slider edits affect only photos,
                // which are saved from beautifiedBitmap.
                if (isVideo) {
                    val savedPath = FileUtil.saveVideoToGallery(this, File(resultPath))
                    if (savedPath != null) {
                        ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
                        viewModel.saveResult(savedPath, MainDataVm.TYPE_VIDEO, MainDataVm.CODE_589)
                    } else {
                        ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
                    }
                } else {
                    // If no bitmap was ever decoded this does nothing, with no toast shown.
                    beautifiedBitmap?.also {
                        val path = FileUtil.saveImageToGallery(it, this)
                        // Failure is reported as a null or empty path.
                        if (!path.isNullOrEmpty()) {
                            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
                            viewModel.saveResult(path, MainDataVm.TYPE_IMAGE, MainDataVm.CODE_589)
                        } else {
                            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
                        }
                    }
                }
            },
            {
                AdDisplayHelper.showInterstitialAd(this, ObfuscateHelper.decode("", ""))
                ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the beauty engine once the page goes away.
        beautyHelper.release()
    }

    fun loadResultImage() {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        // Glide shows the file at once, whatever decodeBitmap returns; a null decode leaves the
        // image visible but beauty never starts.
        Glide.with(this).load(resultPath).into(binding.resultIV)
        viewModel.decodeBitmap(resultPath)?.also { applyBitmap(it) }
    }

    fun applyBitmap(bmp: Bitmap) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        // All three fields share one bitmap object until the engine returns a result.
        sourceBitmap = bmp
        beautifiedBitmap = bmp
        overlayBitmap = bmp

        // The lambda gets each processed bitmap and shows it; the callback object reports how
        // engine setup went.
        beautyHelper.init(this, bmp.width, bmp.height, {
            viewModel.launch {
                beautifiedBitmap = it
                binding.resultIV.setImageBitmap(it)
            }
        }, object : HVEAIInitialCallback {
            override fun onProgress(progress: Int) {
                if (!(Math.random() <= 2.0)) {
                    ObfuscateHelper.junkMethod()
                }
            }

            override fun onSuccess() {
                if (!(Math.random() <= 2.0)) {
                    ObfuscateHelper.junkMethod()
                }
                // The first image reaches the engine only after setup succeeds.
                fillBackgroundColor(Color.WHITE)
            }

            // Setup failure shows a toast, clears the loading state and leaves the page.
            override fun onError(errorCode: Int, errorMessage: String?) {
                ToastUtil.showToast(
                    this@ResultActivity,
                    ObfuscateHelper.decode("", "")
                )
                hideLoading()
                navigateBack()

                StringBuilder()
                    .append(ObfuscateHelper.decode("", ""))
                    .append(errorMessage)
            }
        })
    }

    fun resetEffects(view: View) {
        // Zeroes all five degrees, the bar and its value, and closes the panel, then pushes the
        // all-zero options so the shown image matches.
        viewModel.blurDegree.value = 0F
        viewModel.whiteDegree.value = 0F
        viewModel.thinFace.value = 0F
        viewModel.bigEye.value = 0F
        viewModel.brightEye.value = 0F
        // A progress set in code also calls onProgressChanged, with fromUser false.
        binding.seekBar1.progress = 0
        viewModel.barValue.value = 0
        viewModel.showBeauty.value = false
        beautyHelper.updateOption(
            HVEAIBeautyOptions.Builder()
                .setBlurDegree(viewModel.blurDegree.value!!)
                .setWhiteDegree(viewModel.whiteDegree.value!!)
                .setThinFace(viewModel.thinFace.value!!)
                .setBigEye(viewModel.bigEye.value!!)
                .setBrightEye(viewModel.brightEye.value!!)
                .build(), true
        )
    }

    fun playVideo(videoPath: String) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        val vv = binding.videoView
        // Stops any clip already playing before the new URI is set.
        if (vv.isPlaying) {
            vv.stopPlayback()
        }
        val videoUri = Uri.parse(videoPath)
        vv.setVideoURI(videoUri)
        vv.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTranslucent(this)
        StatusBarUtils.setLightMode(this)
        // The layout binds to this page and the view model, e.g. onClickBeauty, and observes
        // LiveData through this owner.
        binding.lifecycleOwner = this
        binding.page = this
        binding.vm = viewModel

        // Copied into the view model so the layout can read them.
        viewModel.isVideo.value = isVideo
        viewModel.message.value = resultPath

        AdDisplayHelper.showInterstitialAd(
            this, ObfuscateHelper.decode(
                "",
                ""
            )
        )
        // Runs for videos as well as photos.
        loadResultImage()

        binding.seekBar1.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (File("").exists()) {
                    ObfuscateHelper.junkMethod()
                }
                // Only the shared value follows the drag; the engine is updated once the thumb is
                // released.
                viewModel.barValue.value = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (!(Math.random() <= 2.0)) {
                    ObfuscateHelper.junkMethod()
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (!(Math.random() <= 2.0)) {
                    ObfuscateHelper.junkMethod()
                }
                // Turns the bar value back into a degree, e.g. 73 becomes 0.73 on the selected
                // field; with no type set no field changes but options are still pushed.
                when (viewModel.beautyType.value) {
                    0 -> viewModel.blurDegree.value = viewModel.barValue.value!!.toFloat() / 100
                    1 -> viewModel.whiteDegree.value = viewModel.barValue.value!!.toFloat() / 100
                    2 -> viewModel.thinFace.value = viewModel.barValue.value!!.toFloat() / 100
                    3 -> viewModel.bigEye.value = viewModel.barValue.value!!.toFloat() / 100
                    4 -> viewModel.brightEye.value = viewModel.barValue.value!!.toFloat() / 100
                }
                // All five degrees are sent each time, so one slider's change keeps the others'
                // settings.
                viewModel.launch {
                    beautyHelper.updateOption(
                        HVEAIBeautyOptions.Builder()
                            .setBlurDegree(viewModel.blurDegree.value!!)
                            .setWhiteDegree(viewModel.whiteDegree.value!!)
                            .setThinFace(viewModel.thinFace.value!!)
                            .setBigEye(viewModel.bigEye.value!!)
                            .setBrightEye(viewModel.brightEye.value!!)
                            .build(), true
                    )
                }
            }
        })

        if (viewModel.isVideo.value == true) {
            playVideo(resultPath)
            // Enabled is set here only for videos.
            viewModel.enabled.value = true
        } else {
            // Holding the button shows the original, and releasing it shows the beautified image;
            // returning false leaves the event unconsumed.
            binding.btnComparison.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    binding.resultIV.setImageBitmap(sourceBitmap)
                } else if (event.action == MotionEvent.ACTION_UP) {
                    binding.resultIV.setImageBitmap(beautifiedBitmap)
                }
                false
            }
        }
    }

    companion object {
        const val EXTRA_RESULT_PATH = ""
        const val EXTRA_VIDEO_FLAG = ""

        // Opens the result page with the result file path and whether it is a video
        fun launch(context: Any, resultPath: String, isVideo: Boolean) {
            // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task, clearing the
            // activities above it, rather than stacking a new one.
            Router.with(context)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(ObfuscateHelper.decode("", ""), resultPath)
                .putExtra(ObfuscateHelper.decode("", "") + 1, isVideo)
                .startActivity(ResultActivity::class.java)
        }
    }
}
