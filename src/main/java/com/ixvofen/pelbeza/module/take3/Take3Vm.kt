/*
 * Holds the state of a camera capture screen in LiveData fields: permission, lens facing, a
 * running flag, a countdown value and elapsed seconds. startCountdown sets running and either
 * calls the capture callback at once or counts down once per second before calling it, while
 * startProgressCollect publishes elapsed seconds until running turns false. Both launch into the
 * shared countdownJob field, which cancelCountdown cancels before resetting the state.
 * saveTakenPhoto writes the bitmap into a cache subfolder and passes a TakeResultBean to onResult.
 */
package com.ixvofen.pelbeza.module.take3

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.data.bean.Specification
import com.ixvofen.pelbeza.data.bean.TakeResultBean
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.main.MainDataVm
import permission.StorageChecker
import java.io.File
import util.ToastUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import com.otaliastudios.cameraview.size.SizeSelector

class Take3Vm(app: Application, bundle: Bundle) : MainDataVm(app) {
    /**
     * Checked once at construction to seed permissionGranted; nothing here updates that value
     * later.
     */
    var cameraPermissions = arrayListOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    /**
     * Flipped between COUNTDOWN_OFF (0) and COUNTDOWN_SECONDS (3) by toggleCountdown.
     */
    var countdownSeconds = 0
    /**
     * Defaults to a no-op; saveTakenPhoto calls it only after a save that yields a non-null path.
     */
    var onResult: (TakeResultBean) -> Unit = {}
    var permissionGranted = MutableLiveData<Boolean>().apply { value = StorageChecker.check(app, cameraPermissions) }
    var captureRatio = MutableLiveData<SizeSelector>()
    var resultType = MutableLiveData(TAKE_RESULT_CODE_3)
    var cameraOpen = MutableLiveData(false)
    /**
     * Starts as null, and cancelCountdown sets it to -1; startCountdown refuses to start only
     * while this is above 0.
     */
    var countdownValue = MutableLiveData<Int?>(null)
    var progress = MutableLiveData(0)

    /**
     * Shared by startProgressCollect and startCountdown, so a later launch overwrites the
     * reference, and cancelCountdown then reaches only the most recent job.
     */
    private var countdownJob: Job? = null
    var frontCamera = MutableLiveData(false)
    var running = MutableLiveData(false)

    var specificationName = MutableLiveData("")

    var specifications = arrayListOf(
        Specification(1,  "",1,22,      32,259,377),
        Specification(2,  "",1,25,      35,259,413),
        Specification(3,  "",1,33,      48,389,566),
        Specification(4,  "",1,35,      45,413,531),
        Specification(5,  "",1,35,      49,413,579),
        Specification(6,  "",1,35,      53,413,625),
        Specification(7,  "",1,55,      84,649,992),
        Specification(8,  "",1,76,      102,898,1205),
        Specification(9,  "",1,89,      127,1050,1499),
        Specification(10,  "",1,100,      152,1180,1795),
        Specification(11,  "",2,32,      43,377,507),
        Specification(12,  "",2,8,      12,100,140),
        Specification(13, "",2,25,      35,295,413),
        Specification(14,  "",2,20,      27,240,320),
        Specification(15,  "",2,33,      48,390,567),
        Specification(16,  "",2,33,      48,390,567),
        Specification(17,  "",2,25,      34,300,400),
        Specification(18,  "",2,33,      48,390,567),
        Specification(19,  "",2,20,      27,240,320),
        Specification(20, "",2,12,      16,144,192),
        Specification(21,  "",2,35,      53,413,626),
        Specification(22,  "",2,33,      48,390,567),
        Specification(23,  "",2,33,      48,390,567),
        Specification(24,  "",3,25,      35,259,413),
        Specification(25,  "",3,35,      45,413,531),
        Specification(26,  "",3,23,      30,272,354),
        Specification(27,  "",3,46,      65,545,763),
        Specification(28,  "",3,30,      41,360,480),
        Specification(29,  "",4,25,      35,260,378),
        Specification(30,  "",4,26,      32,358,441),
        Specification(31,  "",4,33,      48,389,566)
    )

    // Publishes the elapsed seconds while a capture is running.
    fun startProgressCollect() {
        countdownJob = viewModelScope.launch {
            flow {
                var countdown = 0
                while (true) {
                    // Checked before each emit, so clearing running ends the loop within about one
                    // second.
                    if (!running.value!!) break
                    emit(countdown)
                    delay(1000)
                    // The first value, 0, is emitted at once, then 1 after one second, and so on.
                    countdown++
                }
            }.collect {
                progress.value = it
            }
        }
    }

    fun toggleFacing() {
        // Lens facing cannot be switched while a capture is running.
        if (running.value == true) {
            ToastUtil.showToast(getContext(), ObfuscateHelper.decode("", ""))
            return
        }
        frontCamera.value = !frontCamera.value!!
    }

    fun toggleCountdown() {
        val cur = countdownSeconds
        // 0 becomes 3; any other value becomes 0.
        countdownSeconds = if (cur == COUNTDOWN_OFF) {
            ToastUtil.showToast(getContext(), ObfuscateHelper.decode("", ""))
            COUNTDOWN_SECONDS
        } else {
            ToastUtil.showToast(getContext(), ObfuscateHelper.decode("", ""))
            COUNTDOWN_OFF
        }
    }

    fun cancelCountdown() {
        // runCatching swallows any exception thrown by the cancels or the LiveData setters.
        runCatching {
            countdownJob?.cancel()
            countdownJob?.cancelChildren()
            progress.value = 0
            running.value = false
            countdownJob = null
            // -1 is not positive, so the guard in startCountdown accepts a new countdown
            // afterwards.
            countdownValue.value = -1
        }
    }

    // Counts down from time to 0 once per second, then takes the picture.
    fun startCountdown(time: Int = 0, pic: () -> Unit) {
        // A null value counts as 0 and passes the guard.
        if ((countdownValue.value ?: 0) > 0) {
            ToastUtil.showToast(getContext(), ObfuscateHelper.decode("", ""))
            return
        }
        // Set before both paths, so a progress loop started afterwards keeps running.
        running.value = true
        // With time 0, no job is launched and the picture is taken immediately.
        if (time == NO_DELAYED) {
            pic()
            return
        }
        countdownJob = viewModelScope.launch {
            flow {
                // For time 3 the values are 3, 2, 1 and 0, and each is followed by a one-second
                // delay, so pic runs about four seconds after the start.
                for (i in time downTo 0) {
                    emit(i)
                    delay(1000)
                }
            }.onCompletion {
                // The cause is null only on normal completion; cancellation through
                // cancelCountdown passes a CancellationException, so no picture is taken.
                if (it == null) pic()
            }.collect {
                // Ends at 0 after a full countdown, which lets the guard accept the next start.
                countdownValue.value = it
            }
        }
    }

    fun saveTakenPhoto(bitmap: Bitmap?, time: Long = 0L) {
        val bean = TakeResultBean()
        execute {
            // For a null bitmap the block yields null after the message, and onSuccess then
            // returns early without calling onResult.
            if (bitmap == null) {
                ToastUtil.showToast(getContext(), ObfuscateHelper.decode("", ""))
            }
            bitmap?.let {
                FileUtil.instance.saveBitmapImage(
                    it,
                    photoDir.path.toString(),
                    System.currentTimeMillis().toString() + ObfuscateHelper.decode("", ""),
                    {
                        0F
                    }
                )
            }
        }.onSuccess {
            it ?: return@onSuccess
            bean.time = time
            // The type is always this constant, whatever resultType holds.
            bean.type = TAKE_RESULT_CODE_3
            bean.imagePath = it
            onResult.invoke(bean)
        }.onError {
            ToastUtil.showToast(getContext(), ObfuscateHelper.decode("", ""))
        }
    }

    private val photoDir: File
        get() {
            val picDirPath = FileUtil.instance.getCacheDirPath((getContext()))
            val path = File("$picDirPath", ObfuscateHelper.decode("", ""))
            if (!path.exists()) {
                path.mkdirs()
            }

            return path
        }

    companion object {
        /**
         * NO_DELAYED equals COUNTDOWN_OFF, so passing countdownSeconds to startCountdown while the
         * countdown is off takes the picture immediately.
         */
        const val NO_DELAYED = 0
        const val COUNTDOWN_OFF = 0
        const val COUNTDOWN_SECONDS = 3
        const val TAKE_RESULT_CODE_3 = 299
    }
}
