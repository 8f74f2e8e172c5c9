package com.ixvofen.pelbeza.module.take2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.ahzy.base.util.Router
import com.ahzy.permission.PermissionHelper
import com.ahzy.plugin.utils.ObfuscateHelper
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.a_2
import com.otaliastudios.cameraview.b_2
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import com.ixvofen.pelbeza.commd.CommonUtils
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.databinding.FragmentTake2Binding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.base.MYBaseFragment
import com.ixvofen.pelbeza.module.take2.result.ResultActivity
import ext.errorToast
import ext.toast
import java.io.File
import kotlinx.coroutines.delay
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ud.c
import ud.e_2

@SuppressLint("UseCompatLoadingForDrawables")
class Take2Fragment : MYBaseFragment<FragmentTake2Binding, Take2Vm>() {
    var pageTitle: String? = null

    override val viewModel: Take2Vm by viewModel { parametersOf(arguments) }

    private val cameraView by lazy { binding.cameraView }

    override fun getPageTag(): String? {
        return pageTitle
    }

    override fun handleBack(fromBar: Boolean): Boolean {
        if (viewModel.recordingLive.value == true) {
            toast(ObfuscateHelper.decode("", ""))
            return true
        }
        return false
    }

    /**
     * 检查并请求相机权限，确保应用可以访问设备的摄像头
     */
    fun requestCameraPermission() {
        PermissionHelper.request(
            requireActivity(), viewModel.imagePaths,
            ObfuscateHelper.decode(
                "",
                ""
            ),
            ObfuscateHelper.decode(
                "",
                ""
            ), {
                viewModel.enabledLive.value = false
            }, {}, {
                viewModel.enabledLive.value = true
                cameraView.open()
            })
    }

    /**
     * 从相册选择一个文件并打开结果页
     */
    fun onRecordClick(view: View) {
        if (viewModel.recordingLive.value == true) {
            toast(ObfuscateHelper.decode("", ""))
            return
        }
        ImageSelector.selectImages(
            requireActivity(),
            maxSelected = 1,
            selectType = 1,
            onSuccess = { imagePaths ->
                val path = FileUtil.copyToCache(requireActivity(), imagePaths.first())
                ResultActivity.LAUNCHER.launch(requireActivity(), path, false)
            },
            onDenied = {
                toast(ObfuscateHelper.decode("", ""))
            },
            onForverDenied = {
                toast(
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
        if (!cameraView.E()) {
            toast(ObfuscateHelper.decode("", ""))
            return
        }
        if (cameraView.G()) {
            cameraView.R()
            return
        }
        when (viewModel.durationLive.value) {
            299 -> viewModel.startCountdown(viewModel.takeType) {
                cameraView.S()
            }
            999 -> viewModel.startCountdown(viewModel.takeType) {
                val range = 10 * 60 * 1000
                val outFile = photoFileOf() ?: run {
                    toast(
                        ObfuscateHelper.decode(
                            "",
                            ""
                        )
                    )
                    return@startCountdown
                }

                cameraView.V(outFile, range)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setLifecycleOwner(this)
        binding.setPage(this)
        binding.setVm(viewModel)
        binding.cameraView.setLifecycleOwner(this)
        CommonUtils.applyStatusBarStyle(requireActivity(), false)

        viewModel.styleLive.observe(requireActivity()) {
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
        viewModel.toggleLive.observe(requireActivity()) {
            if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
            it ?: return@observe
            if (it) {
                cameraView.setFacing(Facing.FRONT)
            } else {
                cameraView.setFacing(Facing.BACK)
            }
        }
        viewModel.durationLive.observe(requireActivity()) { duration ->
            duration ?: return@observe
            if (duration == 999) {
                cameraView.setMode(Mode.VIDEO)
            } else {
                cameraView.setMode(Mode.PICTURE)
            }
        }

        cameraView.o(object : c() {
            override fun c() {
                if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
                super.c()
                viewModel.switchLive.value = false
            }

            override fun d(exception: CameraException) {
                super.d(exception)
                viewModel.resetCapture()
                errorToast(ObfuscateHelper.decode("", ""))
            }

            override fun e(options: e_2) {
                if (File("").exists()) ObfuscateHelper.junkMethod()
                super.e(options)
                // 相机打开完成后，延迟一小段时间再更新UI状态
                viewModel.execute {
                    delay(200L)
                }.onSuccess {
                    viewModel.switchLive.value = true
                }
            }

            override fun i(result: a_2) {
                super.i(result)
                viewModel.resetCapture()
                result.i { bitmap ->
                    viewModel.handleBitmap(bitmap)
                }
            }

            override fun j() {
                super.j()
                ObfuscateHelper.decode("", "")
                ObfuscateHelper.decode("", "")
                viewModel.resetCapture()
            }

            override fun k() {
                if (File("").exists()) ObfuscateHelper.junkMethod()
                super.k()
                ObfuscateHelper.decode("", "")
                ObfuscateHelper.decode("", "")
                // 开始录制时，启动进度收集
                viewModel.startProgressCollection()
            }

            override fun l(result: b_2) {
                super.l(result)
                viewModel.processVideoFile(result.e())
            }
        })
        // 初始化结果回调
        viewModel.setResultCallback { takeResultBean ->
            val type = takeResultBean.type
            if (File("").exists()) ObfuscateHelper.junkMethod()
            when (type) {
                299 -> ResultActivity.LAUNCHER.launch(
                    requireActivity(),
                    takeResultBean.imagePath.toString(),
                    false
                )
                else -> ResultActivity.LAUNCHER.launch(
                    requireActivity(),
                    takeResultBean.videoPath.toString(),
                    true
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraView.R()
    }

    /**
     * 创建一个用于录像的文件
     */
    private fun photoFileOf(): File? {
        val fileDir = File(FileUtil.getCacheDirPath(requireContext()), ObfuscateHelper.decode("", ""))
        if (!fileDir.exists()) fileDir.mkdirs()

        return try {
            val outFile = File(fileDir.path, System.currentTimeMillis().toString() + ObfuscateHelper.decode("", ""))
            if (outFile.createNewFile()) outFile else null
        } catch (e: Throwable) {
            null
        }
    }

    companion object {
        fun start(any: Any) {
            Router.from(any).startFragment(Take2Fragment::class.java)
        }
    }
}
