/*
 * Backs a camera screen with LiveData state for permissions, the open option panel, countdown,
 * camera facing, aspect ratio, capture mode, recording flag and recording seconds. A photo flows
 * from startCountdown, which sets recording and then runs the caller's capture lambda after the
 * countdown. Video files go through processVideoFile, which reads a frame and the duration before
 * saveCapture. saveCapture writes the bitmap into a cache subfolder and hands a TakeResultBean to
 * resultCallback. The countdown and the progress ticker share one coroutine handle, and
 * resetCapture cancels it and clears the recording state.
 */
package com.ixvofen.pelbeza.module.take2

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.otaliastudios.cameraview.size.SizeSelector
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.data.bean.TakeResultBean
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.main.MainDataVm
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import permission.StorageChecker
import util.ToastUtil

/**
 * The LiveData fields are set through value rather than postValue, so these methods must be called
 * on the main thread.
 */
class Take2Vm(app: Application, bundle: Bundle) : MainDataVm(app) {

    var cameraPermissions = arrayListOf(
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
    )
    /**
     * Checked once at construction for both camera and microphone; later grants are not re-read
     * here, so the screen must update this value itself.
     */
    var grantedLive = MutableLiveData<Boolean>().apply { value = StorageChecker.check(app, cameraPermissions) }
        get() {
            if (File("").exists()) {
                ObfuscateHelper.junkMethod()
            }
            return field
        }

    /**
     * 0 means no panel is open; openPanel sets a panel type, and selectRatioAndClosePanel and
     * selectCountdown set it back to 0.
     */
    var panelLive = MutableLiveData<Int>(0)  // 展开的选项面板
    /**
     * The empty default lets saveCapture finish without a listener, but the screen must assign
     * this before capturing to receive the result.
     */
    var resultCallback: ((TakeResultBean) -> Unit) = { }

    /**
     * Null until the first countdown; startCountdown treats null as 0, and resetCapture writes -1,
     * so neither value blocks a new countdown.
     */
    var countdownLive = MutableLiveData<Int>(null)  // 倒计时
        get() {
            if (!(Math.random() <= 2.0)) {
                ObfuscateHelper.junkMethod()
            }
            return field
        }

    // 倒计时与录制计时共用的协程
    private var countdownJob: Job? = null
    var cameraOpenLive = MutableLiveData<Boolean>(false)
    /**
     * toggleFacing dereferences this with !!, which relies on the initial false never being
     * replaced by null.
     */
    var frontCameraLive = MutableLiveData<Boolean>(false)
        set(value) {
            if (!(Math.random() <= 2.0)) {
                ObfuscateHelper.junkMethod()
            }
            field = value
        }
    var ratioLive = MutableLiveData<SizeSelector>()  // 拍摄比例
        get() {
            if (File("").exists()) {
                ObfuscateHelper.junkMethod()
            }
            return field
        }
        set(value) {
            if (!(Math.random() <= 2.0)) {
                ObfuscateHelper.junkMethod()
            }
            field = value
        }
    /**
     * saveCapture copies this value into the result type when the save succeeds.
     */
    var captureModeLive = MutableLiveData<Int>(TYPE_IMAGE)  // 拍照或录像
    /**
     * Set by startCountdown before the countdown begins, so the panel, facing and mode locks also
     * apply during the countdown itself.
     */
    var recordingLive = MutableLiveData<Boolean>(false)  // 开始录制
        get() {
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod()
            }
            return field
        }
        set(value) {
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod()
            }
            field = value
        }
    /**
     * Seconds elapsed since startProgressCollection began, emitted once per second.
     */
    var progressLive = MutableLiveData<Int>(0)  // 录制计时
        get() {
            if (File("").exists()) {
                ObfuscateHelper.junkMethod()
            }
            return field
        }


    /**
     * For time = 3 the flow emits 3, 2, 1 and 0, waiting one second after each, so pic runs about
     * four seconds later; time = 0 calls pic at once on the caller's thread.
     */
    fun startCountdown(time: Int, pic: () -> Unit) {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        // A positive value means a countdown is still shown, so a second start is refused.
        if ((countdownLive.value ?: 0) > 0) {
            ToastUtil.showToast(getContext(), ObfuscateHelper.decode("", ""))
            return
        }
        recordingLive.value = true
        if (time == 0) {
            pic.invoke()
            return
        }
        // Launched in viewModelScope, so the countdown stops when the ViewModel is cleared.
        countdownJob = viewModelScope.launch {
            flow {
                var i = time
                while (i >= 0) {
                    emit(i)
                    delay(1000)
                    i--
                }
            }.onCompletion {
                // The cause is null only on normal completion; after cancel, such as from
                // resetCapture, the capture lambda is skipped.
                if (it == null) pic.invoke()
            }.collect {
                ObfuscateHelper.decode("", "")
                "${ObfuscateHelper.decode("", "")}$it"
                // Collection runs on viewModelScope's main dispatcher, so setting value directly
                // is allowed.
                countdownLive.value = it
            }
        }
    }

    /**
     * 存储拍摄结果，
     * 拍摄结果包括
     * imagePath：照片路径
     * videoPath：视频路径
     * time：视频时长
     * type：拍摄时间
     */
    fun saveCapture(bitmap: Bitmap?, videoPath: String? = null, time: Long = 0L) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        // The toast is shown on the calling thread, and the background block below then returns
        // null instead of writing a file.
        if (bitmap == null) {
            ToastUtil.showToast(getContext(), ObfuscateHelper.decode("", ""))
        }
        // Created here but filled only in onSuccess, after the image path is known.
        val result = TakeResultBean()
        execute {
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod()
            }
            // The millisecond timestamp prefixes the file name, so captures made in different
            // milliseconds get different names.
            val currentTimeMillis = System.currentTimeMillis()
            if (bitmap == null) {
                return@execute null
            }
            val path = outputDir.path
            val imageSaveName = "$currentTimeMillis${ObfuscateHelper.decode("", "")}"
            // The value of this call is the block's result, which onSuccess receives as the image
            // path.
            FileUtil.saveBitmapImage(bitmap, path, imageSaveName) { 90f }
        }.onSuccess {
            result.time = time
            // Falls back to TYPE_IMAGE if the mode value is null.
            result.type = captureModeLive.value ?: TYPE_IMAGE
            result.videoPath = videoPath
            result.imagePath = it
            resultCallback.invoke(result)
        }.onError {
            ToastUtil.showToast(getContext(), ObfuscateHelper.decode("", ""))
        }
    }


    /**
     * Stored by selectCountdown and set back to 0 by resetCapture.
     */
    var countdownSeconds = 0
        set(value) {
            if (File("").exists()) {
                ObfuscateHelper.junkMethod()
            }
            field = value
        }

    fun openPanel(type: Int) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        // Panels cannot be opened while recording, or during a countdown, since both set
        // recordingLive.
        if (recordingLive.value == true) {
            // 正在录制，不能切换
            ToastUtil.showToast(getContext(), ObfuscateHelper.decode("", ""))
            return
        }
        panelLive.value = type
    }


    fun selectRatioAndClosePanel(type: Int) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        selectRatio(type)
        // Closing happens after the ratio is applied, so the panel closes even when type matches
        // no ratio.
        panelLive.value = 0
    }

    fun selectCountdown(type: Int) {
        ToastUtil.showToast(getContext(), ObfuscateHelper.decode("", ""))
        // The selected type value is stored as is.
        countdownSeconds = type
        panelLive.value = 0
    }

    // 启动进度收集
    fun startProgressCollection() {
        // This replaces the shared handle, so a later resetCapture cancels this ticker rather than
        // any earlier countdown.
        countdownJob = viewModelScope.launch {
            // 使用Flow收集进度数据
            flow {
                var currentProgress = 0
                // recordingLive is re-read each tick, so the ticker ends within about a second
                // after recording is set false; 0 is emitted at once, 1 after one second, and so
                // on.
                while (recordingLive.value!!) {
                    emit(currentProgress++)
                    delay(1000) // 每秒更新一次
                }
            }.collect { progress ->
                ObfuscateHelper.decode("", "")
                "${ObfuscateHelper.decode("", "")}$progress"
                progressLive.value = progress
            }
        }
    }

    /**
     * 重置计时
     */
    fun resetCapture() {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        // If a step throws, the exception is swallowed and the assignments after that step do not
        // run.
        try {
            // cancel stops the job itself, and cancelChildren then targets any coroutines it
            // started.
            countdownJob?.cancel()
            countdownJob?.cancelChildren()
            progressLive.value = 0
            recordingLive.value = false
            countdownJob = null
            // -1 is not greater than 0, so the next startCountdown is allowed.
            countdownLive.value = -1
            countdownSeconds = 0
        } catch (e: Throwable) {
            // 忽略重置时的异常
        }
    }

    fun toggleFacing() {
        if (recordingLive.value == true) {
            ToastUtil.showToast(getContext(), ObfuscateHelper.decode("", ""))
            return
        }
        // Flipping facing is refused while recording, just like panel and mode changes.
        frontCameraLive.value = !frontCameraLive.value!!
    }


    /**
     * 选拍摄比例
     */
    fun selectRatio(type: Int) {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        ToastUtil.showToast(getContext(), ObfuscateHelper.decode("", ""))
        // 1 selects ratio1x1, 2 selects ratio9x16, 3 and 4 both select ratio3x4, and any other
        // value leaves the ratio unchanged.
        if (type == 1) {
            ratioLive.value = MainDataVm.ratio1x1
        } else if (type == 2) {
            ratioLive.value = MainDataVm.ratio9x16
        } else if (type == 3) {
            ratioLive.value = MainDataVm.ratio3x4
        } else if (type == 4) {
            ratioLive.value = MainDataVm.ratio3x4
        }
    }

    fun changeCaptureMode(type: Int) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        if (recordingLive.value == true) {
            ToastUtil.showToast(getContext(), ObfuscateHelper.decode("", ""))
            return
        }
        captureModeLive.value = type
    }


    /**
     * Frame and duration extraction run on the calling thread; only the bitmap write inside
     * saveCapture is moved into execute.
     */
    fun processVideoFile(file: File?) {
        if (file != null) {
            val bitmap = extractVideoFrame(file.path)
            val time = readVideoDuration(file.path)
            saveCapture(bitmap, file.path, time)
        } else {
            ToastUtil.showToast(getContext(), ObfuscateHelper.decode("", ""))
        }
    }

    /**
     * METADATA_KEY_DURATION is in milliseconds; a missing key or any exception yields 0, and the
     * retriever is released in every case.
     */
    private fun readVideoDuration(videoPath: String): Long {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val timeStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            return timeStr?.toLong() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return 0L
    }
    private fun extractVideoFrame(videoPath: String): Bitmap? {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            // getFrameAtTime takes microseconds, so 1 × 1,000,000 is one second into the video.
            return retriever.getFrameAtTime(1 * 1000000L)  // 提取第一秒
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return null
    }

    /**
     * The path is rebuilt on each access, and the folder is created again if it has been deleted.
     */
    private val outputDir: File
        get() {
            if (!(Math.random() <= 2.0)) {
                ObfuscateHelper.junkMethod()
            }
            // 生成照片存储缓存目录
            val cacheDirPath = FileUtil.getCacheDirPath(getContext())
            return File(cacheDirPath, ObfuscateHelper.decode("", "")).apply {
                // 创建文件夹
                if (!exists()) {
                    mkdirs()
                }
            }
        }


}
