/*
 * Holds the UI state for a camera capture screen as LiveData and turns user actions into state
 * changes: panel and control toggles, capture mode, ratio, zoom, facing, a photo countdown, a
 * recording timer and per-slider adjustment values. The initial mode and filter come from the
 * optional argument Bundle. The screen calls takePhoto, or markBusy then startRecordingTimer, and
 * ends recording with stopRecording; one shared job field holds whichever countdown or timer
 * coroutine was started last. After a capture, processVideoFile or saveCaptureResult writes a
 * frame image to a cache subfolder and hands a TakeResultBean to resultCallback. The panel,
 * filter, template and beauty toggles first call resetToggles, so opening one closes the others.
 */
package com.ixvofen.pelbeza.module.take1

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.data.bean.CameraFilter
import com.ixvofen.pelbeza.data.bean.TakeResultBean
import com.ixvofen.pelbeza.data.bean.cameraFilterList
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.main.MainDataVm
import com.ixvofen.pelbeza.module.template.TemplateCatalog
import com.ixvofen.pelbeza.module.template.TemplateInfo
import permission.StorageChecker
import util.ToastUtil
import com.otaliastudios.cameraview.size.SizeSelector
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class Take1Vm(app: Application, arg: Bundle?) : MainDataVm(app) {

    /**
     * 0 means no panel is open; togglePanel, resetToggles and the ratio and countdown setters all
     * return it to 0.
     */
    var selectedPanel = MutableLiveData(0)

    var captureEnabled = MutableLiveData(false)

    var videoEnabled = MutableLiveData(false)

    var showVideoBar = MutableLiveData(false)

    var showPhotoBar = MutableLiveData(false)

    var pickerOpen = MutableLiveData(false)

    var showFilterControl = MutableLiveData(false)

    var showTemplateControl = MutableLiveData(false)

    var showBeautyControl = MutableLiveData(false)

    var selectedProgressIndex = MutableLiveData(0)

    var progressValue = MutableLiveData(0)

    /**
     * One adjustment value per slider index, each in 0..1; index 0 is the original image and is
     * never written by updateProgress, so it stays 0.
     */
    private val progresses = FloatArray(5)

    fun selectCaptureModeValue(mode: Int) {
        modeCode.value = mode
        updateButtons()
    }

    /**
     * Recomputed after mode, recording and picker changes. Capture and video buttons are enabled
     * only outside TYPE_VIDEO mode and while not recording; the video bar is hidden whenever the
     * torch is on or the mode is CODE_899, otherwise it follows the argument, so takePhoto passes
     * the screen's own visibility while other callers get true.
     */
    private fun updateButtons(showVideoButton: Boolean = true, showPhotoButton: Boolean = true) {
        captureEnabled.value = modeCode.value != TYPE_VIDEO && isRecording.value == false

        videoEnabled.value = modeCode.value != TYPE_VIDEO && isRecording.value == false
        showVideoBar.value =
            if (isTorchOn.value == true) {
                false
            } else if (modeCode.value == CODE_899) {
                false
            } else {
                showVideoButton == true
            }
        showPhotoBar.value = showPhotoButton == true
    }

    var isFrontCamera = MutableLiveData(false)

    var isRecording = MutableLiveData(false)

    var isTorchOn = MutableLiveData(false)

    // 倒计时
    var takeCountdown = MutableLiveData<Int?>(null)
    // 录像计时器
    var recordSeconds = MutableLiveData(0)

    var zoomLevel = MutableLiveData(0f)
    // 拍照倒计时
    var countdownSeconds: Int = 0

    // 拍照计时器
    private var job: Job? = null

    /**
     * Filled from the argument Bundle's parcelable; from API 33 the typed getParcelable overload
     * is used, before that the untyped one. Null when no Bundle is passed.
     */
    var selectedFilter = MutableLiveData<CameraFilter>().apply {
        value = if (Build.VERSION.SDK_INT >= 33) {
            arg?.getParcelable(ObfuscateHelper.decode("", "") + 1, CameraFilter::class.java)
        } else {
            arg?.getParcelable<CameraFilter>(ObfuscateHelper.decode("", "") + 1)
        }
    }

    var cameraPermissions: ArrayList<String> = arrayListOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    /**
     * Checked once at construction; nothing here refreshes it when permissions change.
     */
    var isPermissionGranted = MutableLiveData<Boolean>().apply {
        value = StorageChecker.check(app, cameraPermissions)
    }

    var savedImagePath = MutableLiveData<String?>()

    /**
     * Set by the screen to receive each saved result; the default does nothing.
     */
    var resultCallback: (TakeResultBean) -> Unit = {}

    var modeCode = MutableLiveData<Int>().apply {
        // Falls back to TYPE_IMAGE both when the Bundle is null and when it lacks the key.
        value = arg?.getInt(ObfuscateHelper.decode("", ""), TYPE_IMAGE) ?: TYPE_IMAGE
    }

    var isCameraOpen = MutableLiveData(false)

    fun afterCameraOpened() = updateButtons()

    // 滤镜模式
    var defaultFilter = MutableLiveData<CameraFilter>().apply {
        value = cameraFilterList.first().copy("")
    }
    /**
     * Picks five entries in a fixed order, indices 0, 5, 4, 7 and 3, so cameraFilterList needs at
     * least eight entries.
     */
    var filterList: List<CameraFilter> =
        mutableListOf(
            cameraFilterList[0].copy(""),
            cameraFilterList[5].copy(""),
            cameraFilterList[4].copy(""),
            cameraFilterList[7].copy(""),
            cameraFilterList[3].copy("")
        )

    //贴纸框模式

    var category = MutableLiveData(TemplateCatalog.tags.first())

    /**
     * Starts with the templates of the first tag, matching category's initial value;
     * selectCategory keeps the two in step.
     */
    var templates = MutableLiveData(TemplateCatalog.templates.filter { it.category == TemplateCatalog.tags.first() })

    var selectedTemplate = MutableLiveData<TemplateInfo>()

    // 贴纸框模式结束

    fun selectCaptureRatio(mode: Int) {
        // For example mode 1 gives 1:1, 2 gives 9:16, and 0 or any other value gives 3:4.
        captureRatio.value =
            when (mode) {
                1 -> MainDataVm.ratio1x1
                2 -> MainDataVm.ratio9x16
                else -> MainDataVm.ratio3x4
            }
        selectedPanel.value = 0
        ToastUtil.showToast(context, ObfuscateHelper.decode("", ""))
    }


    /**
     * Only stores the delay for the next takePhoto; 0 turns the countdown off.
     */
    fun startCountdown(seconds: Int) {
        countdownSeconds = seconds
        selectedPanel.value = 0
        ToastUtil.showToast(
            context,
            if (seconds == 0) ObfuscateHelper.decode("", "")
            else ObfuscateHelper.decode("", "") + seconds + ObfuscateHelper.decode("", "")
        )
    }

    private val outputDir: File
        get() {
            if (File("").exists()) {
                ObfuscateHelper.junkMethod()
            }
            // Each access resolves the folder under the cache dir and creates it if missing, so
            // callers can write into it directly.
            val base = FileUtil.getCacheDirPath(context)
            val dir = File(base, ObfuscateHelper.decode("", ""))
            if (!dir.exists()) dir.mkdirs()
            return dir
        }

    var captureRatio = MutableLiveData<SizeSelector>(MainDataVm.ratio1x1)


    /**
     * Refuses while a countdown is still above 0. Otherwise marks the UI busy, then either
     * captures at once or counts down: with countdownSeconds 3 it emits 3, 2, 1, 0, waiting one
     * second after each, so capture runs about four seconds later.
     */
    fun takePhoto(isShowVideoButton: Boolean, isShowPhotoButton: Boolean, capture: () -> Unit) {
        if ((takeCountdown.value ?: 0) > 0) {
            ToastUtil.showToast(context, ObfuscateHelper.decode("", ""))
            return
        }
        // 设置锁定状态并更新按钮状态
        markBusy()


        updateButtons(isShowVideoButton, isShowPhotoButton)
        // 关闭展开的面板
        pickerOpen.value = false
        job = viewModelScope.launch {
            if (countdownSeconds > 0) {
// 使用 flow / delay 避免阻塞 UI 线程
                flow {
                    for (i in countdownSeconds downTo 0) {
                        emit(i)
                        delay(1000L)
                    }
                }
                    .onCompletion {
                        // A null cause means the flow finished normally; if the job was cancelled,
                        // for example by stopRecording, capture is skipped.
                        if (it == null) capture.invoke()
                    }
                    .collect { second ->
                        takeCountdown.value = second
                    }
            } else {
                capture.invoke()
            }
        }
    }



    // 运行中状态（长按拍照时有拍摄中、有正在录像中）
    fun markBusy() {
        // Setting isRecording is what disables the capture buttons in updateButtons and makes
        // togglePanel and toggleFacing refuse.
        isRecording.value = true
        resetToggles()
    }


// 录像功能

    fun startRecordingTimer() {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        // Emits 0, 1, 2 and so on once per second; the loop ends when stopRecording cancels job or
        // when isRecording is already false at the next check.
        job = viewModelScope.launch {
            flow {
                var second = 0
                while (isRecording.value!!) {
                    emit(second)
                    delay(1000)
                    second++
                }
            }.collect { sec ->
                recordSeconds.value = sec
            }
        }
    }

    fun stopRecording() {
        // Wrapped in runCatching, so an exception in any step skips the remaining steps without a
        // message.
        runCatching {
            // 防御性停止
            job?.apply {
                cancel()
                cancelChildren()
            }
            recordSeconds.value = 0
            // 更新状态
            isRecording.value = false
            // Clearing job lets the next takePhoto or startRecordingTimer start fresh; the
            // countdown is then set to -1, which takePhoto's guard treats like no countdown.
            job = null

            // 重置UI状态
            takeCountdown.value = -1
            updateButtons()
        }
    }


// 各种界面状态


    fun togglePanel(tag: Int) {
        if (isRecording.value == true) {
            ToastUtil.showToast(context, ObfuscateHelper.decode("", ""))
            return
        }
        // Read before resetToggles, which clears selectedPanel; for example current 2 and tag 2
        // closes the panel (0), while current 2 and tag 3 opens 3.
        val current = selectedPanel.value
        val selected = if (current == tag) {
            0  // 已选中则取消
        } else {
            tag
        }
        resetToggles()
        selectedPanel.value = selected

    }

    fun toggleMode() {
        // Flips between TYPE_IMAGE and CODE_899; a null mode counts as TYPE_IMAGE, and any other
        // value such as TYPE_VIDEO becomes TYPE_IMAGE.
        modeCode.value = if ((modeCode.value ?: TYPE_IMAGE) == TYPE_IMAGE) CODE_899 else TYPE_IMAGE
        updateButtons()
    }
    fun togglePicker() {
        // Unlike the other toggles it does not call resetToggles, so an open panel stays open.
        pickerOpen.value = !pickerOpen.value!!
        updateButtons()
    }

    fun toggleFacing() {
        if (isRecording.value == true) {
            ToastUtil.showToast(context, ObfuscateHelper.decode("", ""))
            return
        }
        resetToggles()
        // The torch is switched off whenever the camera facing changes.
        isTorchOn.value = false
        isFrontCamera.value = !isFrontCamera.value!!
    }

    fun toggleFilterControl() {
        // The new value is read before resetToggles clears every control, so a second call closes
        // the control again.
        val v = showFilterControl.value != true; resetToggles(); showFilterControl.value = v
    }
    fun toggleTemplateControl() {
        val v = showTemplateControl.value != true; resetToggles(); showTemplateControl.value = v
    }
    fun toggleBeautyControl() {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        val v = showBeautyControl.value != true; resetToggles(); showBeautyControl.value = v
    }
    private fun resetToggles() {
        selectedPanel.value = 0
        pickerOpen.value = false
        showFilterControl.value = false
        showTemplateControl.value = false
        showBeautyControl.value = false
    }

    fun processVideoFile(videoFile: File?) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        // A null file only shows a toast; otherwise frame and duration are read separately, each
        // with its own retriever.
        if (videoFile != null) {
            val bitmap = extractFrame(videoFile.path)
            val duration = extractDuration(videoFile.path)
            saveCaptureResult(bitmap, videoFile.path, duration)
        } else {
            ToastUtil.showToast(context, ObfuscateHelper.decode("", ""))
        }
    }
    fun extractFrame(videoPath: String): Bitmap? {
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()

        try {
            retriever.setDataSource(videoPath)
            // The time is in microseconds, so this asks for a frame near the one second mark; on
            // any exception the method returns null.
            bitmap = retriever.getFrameAtTime(1000000) // 取第一秒帧

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }

        return bitmap
    }

    fun extractDuration(videoPath: String): Long {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        var duration = 0L
        val retriever = MediaMetadataRetriever()

        try {
            retriever.setDataSource(videoPath)
            // Duration is in milliseconds; a missing key or an unparsable value gives 0.
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }

        return duration
    }

    /**
     * A null bitmap shows a toast and the execute block returns null without writing a file. File
     * names start with the current time in milliseconds. On success the bean records the mode,
     * both paths, the duration and defaultFilter's name, then goes to resultCallback.
     */
    fun saveCaptureResult(bitmap: Bitmap?, videoPath: String? = null, videoDuration: Long = 0L) {
        if (bitmap == null) {
            ToastUtil.showToast(context, ObfuscateHelper.decode("", ""))
        }

        val data = TakeResultBean()
        // 将耗时操作放到后台协程中
        execute {
            if (bitmap == null) return@execute null
            val dirPath = outputDir.path
            val fileName = System.currentTimeMillis().toString() + ObfuscateHelper.decode("", "")
            FileUtil.saveBitmapImage(bitmap, dirPath, fileName) {
                0f
            }
        }.onSuccess { path ->
            data.time = videoDuration
            data.type = modeCode.value ?: TYPE_IMAGE
            data.videoPath = videoPath
            data.imagePath = path
            data.cameraType = CAMERA_TYPE_DEFAULT
            data.filter = defaultFilter.value?.name
            savedImagePath.value = path
            resultCallback.invoke(data)
        }.onError {
            ToastUtil.showToast(context, ObfuscateHelper.decode("", ""))
        }
    }

    fun updateZoom(zoom: Float) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        zoomLevel.value = zoom
    }

    fun resetProgresses() {
        progresses.fill(0f)
        progressValue.value = 0
    }

    /**
     * Out-of-range indices are ignored. Index 0 means the original image and clears every value;
     * other indices show their stored value as a percent, for example 0.5 shows 50.
     */
    fun selectProgressIndex(type: Int) {
        if (type !in progresses.indices) return
        selectedProgressIndex.value = type
        // 0 表示原图，清空所有调节
        if (type == 0) {
            resetProgresses()
            return
        }
        progressValue.value = (progresses[type] * 100).toInt()
    }

    fun selectCategory(category: String) {
        // Unknown categories are ignored, leaving category and templates unchanged.
        if (!TemplateCatalog.tags.contains(category)) return
        this.category.value = category
        templates.value = TemplateCatalog.templates.filter { it.category == category }
    }

    fun updateProgress(progress: Int) {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        val index = selectedProgressIndex.value ?: 0
        if (index in progresses.indices && index != 0) {
            // Clamped to 0..100 and stored as a fraction: 150 stores 1.0 and shows 100, 40 stores
            // 0.4. Nothing is stored while index 0 is selected.
            progresses[index] = progress.coerceIn(0, 100) / 100f
            progressValue.value = progress.coerceIn(0, 100)
        }
    }

    /**
     * Indices outside 0..4 read as 0.
     */
    fun getProgress(type: Int): Float = progresses.getOrElse(type) { 0f }

    fun hasAnyProgress(): Boolean {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        // Skips index 0, which is never set by updateProgress, and reports whether any slider is
        // above zero.
        return progresses.drop(1).any { it > 0f }
    }
}
