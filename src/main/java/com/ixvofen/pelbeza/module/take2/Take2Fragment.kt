/*
 * Drives a camera screen that takes a photo or records a video after a countdown, or picks one
 * file from the album, and then opens ResultActivity with a file path. The fragment binds its
 * layout to itself and to Take2Vm. It observes the view model's ratio, facing and capture-mode
 * live data and reconfigures the camera view to match. Camera listener events are passed back into
 * the view model through resetCapture, saveCapture, processVideoFile and the progress collection.
 * The view model's resultCallback, which this fragment sets, launches the result screen, while the
 * recording flag blocks back navigation and album picking.
 */
package com.ixvofen.pelbeza.module.take2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.ahzy.base.util.Router
import com.ahzy.permission.PermissionHelper
import com.ahzy.plugin.utils.ObfuscateHelper
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import com.ixvofen.pelbeza.commd.CommonUtils
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.databinding.FragmentTake2Binding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.base.MYBaseFragment
import com.ixvofen.pelbeza.module.take2.result.ResultActivity
import util.showToast
import java.io.File
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.ixvofen.pelbeza.module.main.MainDataVm

/**
 * Hosts the camera view and routes its user actions and camera events to Take2Vm.
 */
@SuppressLint("UseCompatLoadingForDrawables")
class Take2Fragment : MYBaseFragment<FragmentTake2Binding, Take2Vm>() {
    /**
     * Returned unchanged as the page tag, so it stays null unless a caller assigns it.
     */
    var pageTitle: String? = null

    /**
     * Koin builds the view model with this fragment's arguments bundle as its parameter.
     */
    override val viewModel: Take2Vm by viewModel { parametersOf(arguments) }

    /**
     * Lazy, so the first access must come after the binding exists.
     */
    private val cameraView by lazy { binding.cameraView }

    override fun getPageTag(): String? {
        return pageTitle
    }

    /**
     * Returning true consumes the back press, so the page cannot be left while a recording is
     * running.
     */
    override fun onBackPressed(fromBar: Boolean): Boolean {
        if (viewModel.recordingLive.value == true) {
            showToast(ObfuscateHelper.decode("", ""))
            return true
        }
        return false
    }

    /**
     * 检查并请求相机权限，确保应用可以访问设备的摄像头
     */
    fun requestCameraPermission() {
        // The first callback marks the permission as denied. The last marks it as granted and
        // opens the camera, so the preview only starts once access is confirmed.
        PermissionHelper.requestPermissions(
            requireActivity(), viewModel.cameraPermissions,
            ObfuscateHelper.decode(
                "",
                ""
            ),
            ObfuscateHelper.decode(
                "",
                ""
            ), {
                viewModel.grantedLive.value = false
            }, {}, {
                viewModel.grantedLive.value = true
                cameraView.open()
            })
    }

    /**
     * 从相册选择一个文件并打开结果页
     */
    fun onAlbumClick(view: View) {
        // Picking from the album is refused during a recording, with the same kind of toast as the
        // back press.
        if (viewModel.recordingLive.value == true) {
            showToast(ObfuscateHelper.decode("", ""))
            return
        }
        // Exactly one file is requested. It is copied into the cache and opened as a non-video
        // result, the same flag resultCallback uses for images.
        ImageSelector.selectImages(
            requireActivity(),
            maxNum = 1,
            minNum = 1,
            callback = { cameraPermissions ->
                val path = FileUtil.copyToCache(requireActivity(), cameraPermissions.first())
                ResultActivity.launch(requireActivity(), path, false)
            },
            callError = {
                showToast(ObfuscateHelper.decode("", ""))
            },
            callCancel = {
                showToast(
                    ObfuscateHelper.decode(
                        "",
                        ""
                    )
                )
            }
        )
    }

    /**
     * 拍摄
     */
    fun takePicture() {
        // Every capture needs an open camera. Otherwise only a toast is shown.
        if (!cameraView.isOpened) {
            showToast(ObfuscateHelper.decode("", ""))
            return
        }
        // The same button stops a running recording instead of starting a new capture.
        if (cameraView.isTakingVideo) {
            cameraView.stopVideo()
            return
        }
        // A capture mode other than TYPE_IMAGE or TYPE_VIDEO, including null, starts nothing.
        when (viewModel.captureModeLive.value) {
            MainDataVm.TYPE_IMAGE -> viewModel.startCountdown(viewModel.countdownSeconds) {
                cameraView.takePicture()
            }
            MainDataVm.TYPE_VIDEO -> viewModel.startCountdown(viewModel.countdownSeconds) {
                // Caps the recording length in milliseconds: 10 × 60 × 1000 = 600000, which is ten
                // minutes.
                val range = 10 * 60 * 1000
                // If no output file can be made, the countdown action ends after a toast and no
                // recording starts.
                val outFile = videoFileOf() ?: run {
                    showToast(
                        ObfuscateHelper.decode(
                            "",
                            ""
                        )
                    )
                    return@startCountdown
                }

                cameraView.takeVideo(outFile, range)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setLifecycleOwner(this)
        binding.setPage(this)
        binding.setVm(viewModel)
        // Ties the camera to the fragment lifecycle, so it opens and closes with the fragment.
        binding.cameraView.setLifecycleOwner(this)
        CommonUtils.applyStatusBarStyle(requireActivity(), false)

        // The camera is closed before the new size goes to the preview, picture and video, then
        // opened again. A null ratio leaves it unchanged.
        viewModel.ratioLive.observe(viewLifecycleOwner) {
            it ?: return@observe
            cameraView.run {
                close()
                setPreviewStreamSize(it)
                setPictureSize(it)
                setVideoSize(it)
                open()
            }
        }
        //切换位置
        viewModel.frontCameraLive.observe(viewLifecycleOwner) {
            if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
            it ?: return@observe
            // true selects the front lens and false the back. A null value is ignored.
            if (it) {
                cameraView.setFacing(Facing.FRONT)
            } else {
                cameraView.setFacing(Facing.BACK)
            }
        }
        // The value is a capture mode despite the parameter name. Any mode other than TYPE_VIDEO
        // switches the camera to picture mode.
        viewModel.captureModeLive.observe(viewLifecycleOwner) { duration ->
            duration ?: return@observe
            if (duration == MainDataVm.TYPE_VIDEO) {
                cameraView.setMode(Mode.VIDEO)
            } else {
                cameraView.setMode(Mode.PICTURE)
            }
        }

        cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraClosed() {
                if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
                super.onCameraClosed()
                // Mirrors the closed state into the view model for the UI.
                viewModel.cameraOpenLive.value = false
            }

            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                // Clears the capture state so a failed capture does not leave the UI waiting.
                viewModel.resetCapture()
                showToast(ObfuscateHelper.decode("", ""))
            }

            override fun onCameraOpened(options: CameraOptions) {
                if (File("").exists()) ObfuscateHelper.junkMethod()
                super.onCameraOpened(options)
                // 相机打开完成后，延迟一小段时间再更新UI状态
                viewModel.execute {
                    // The open flag is only set after a 200 ms delay, and only if that delay
                    // completes successfully.
                    delay(200L)
                }.onSuccess {
                    viewModel.cameraOpenLive.value = true
                }
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // Capture state is reset at once, while the bitmap is decoded asynchronously and
                // then handed to saveCapture.
                viewModel.resetCapture()
                result.toBitmap { bitmap ->
                    viewModel.saveCapture(bitmap)
                }
            }

            override fun onVideoRecordingEnd() {
                super.onVideoRecordingEnd()
                ObfuscateHelper.decode("", "")
                ObfuscateHelper.decode("", "")
                // Only the state is reset here. The recorded file comes later through
                // onVideoTaken.
                viewModel.resetCapture()
            }

            override fun onVideoRecordingStart() {
                if (File("").exists()) ObfuscateHelper.junkMethod()
                super.onVideoRecordingStart()
                ObfuscateHelper.decode("", "")
                ObfuscateHelper.decode("", "")
                // 开始录制时，启动进度收集
                viewModel.startProgressCollection()
            }

            override fun onVideoTaken(result: VideoResult) {
                super.onVideoTaken(result)
                // Passes the finished recording file to the view model for processing.
                viewModel.processVideoFile(result.file)
            }
        })
        // 初始化结果回调
        viewModel.resultCallback = { takeResultBean ->
            val type = takeResultBean.type
            if (File("").exists()) ObfuscateHelper.junkMethod()
            when (type) {
                // Images open the image path with the flag false. Every other type opens the video
                // path with the flag true.
                MainDataVm.TYPE_IMAGE -> ResultActivity.launch(
                    requireActivity(),
                    takeResultBean.imagePath.toString(),
                    false
                )
                else -> ResultActivity.launch(
                    requireActivity(),
                    takeResultBean.videoPath.toString(),
                    true
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any recording that is still running when the fragment is destroyed.
        cameraView.stopVideo()
    }

    /**
     * 创建一个用于录像的文件
     */
    private fun videoFileOf(): File? {
        // The video folder lives under the cache directory and is created if missing.
        val fileDir = File(FileUtil.getCacheDirPath(requireContext()), ObfuscateHelper.decode("", ""))
        if (!fileDir.exists()) fileDir.mkdirs()

        return try {
            // The name starts with the current time in milliseconds. If the file already exists,
            // or any error is thrown, the result is null.
            val outFile = File(fileDir.path, System.currentTimeMillis().toString() + ObfuscateHelper.decode("", ""))
            if (outFile.createNewFile()) outFile else null
        } catch (e: Throwable) {
            null
        }
    }

    companion object {
        /**
         * Opens this fragment through Router, starting from the given object.
         */
        fun start(any: Any) {
            Router.with(any).startFragment(Take2Fragment::class.java)
        }
    }
}
