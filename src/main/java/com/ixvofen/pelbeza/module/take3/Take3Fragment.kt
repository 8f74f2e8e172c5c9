/*
 * Runs a camera capture screen: it asks for camera permission, shows a live preview, and takes a
 * picture after a countdown. The captured picture, or an image picked from the album, is passed to
 * AddBgFragment for editing. Take3Vm holds the shared state, including running, cameraOpen,
 * captureRatio, frontCamera and the countdown. The fragment observes that state to reconfigure
 * CameraView, and a CameraListener feeds camera events back into the view model.
 */
package com.ixvofen.pelbeza.module.take3

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.ahzy.base.arch.list.ItemCallbackWithData
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.util.Router
import com.ahzy.permission.PermissionHelper
import com.ahzy.plugin.utils.ObfuscateHelper
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.rainy.dialog.bindDialog
import com.ixvofen.pelbeza.BR
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.CommonUtils
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.data.bean.Specification
import com.ixvofen.pelbeza.databinding.DialogImageBinding
import com.ixvofen.pelbeza.databinding.FragmentTake3Binding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.base.MYBaseFragment
import com.ixvofen.pelbeza.module.take3.result.AddBgFragment
import listener.OnItemClickListener
import util.ToastUtil
import kotlinx.coroutines.delay
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.SizeSelectors
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@SuppressLint("UseCompatLoadingForDrawables")
class Take3Fragment : MYBaseFragment<FragmentTake3Binding, Take3Vm>() {
    /**
     * Returns pageTitle, which stays null unless a caller sets it.
     */
    override fun getPageTag() = pageTitle

    /**
     * Returns true to consume the back press while running is true, showing a toast instead of
     * leaving. A false or null running returns false so the default back handling proceeds.
     */
    override fun onBackPressed(fromBar: Boolean): Boolean {
        return if (take3Vm.running.value == true) {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            true
        } else false
    }

    override val viewModel: Take3Vm get() = take3Vm

    var pageTitle: String? = null

    /**
     * Koin builds Take3Vm with the fragment's arguments bundle as its parameter.
     */
    private val take3Vm: Take3Vm by viewModel { parametersOf(arguments) }
    /**
     * Lazy, so the first access must come after the binding exists; the same view is reused
     * afterwards.
     */
    private val cameraView: CameraView by lazy { getBinding().cameraView }

    /**
     * Requests take3Vm.cameraPermissions. The first callback records permissionGranted as false,
     * the middle one does nothing, and the last one, marked as having permission, records true and
     * opens the camera.
     */
    fun requestCameraPermission() {
        PermissionHelper.requestPermissions(
            requireActivity(), take3Vm.cameraPermissions,
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            {
                take3Vm.permissionGranted.value = false
            },
            {},
            {
                take3Vm.permissionGranted.value = true //有权限
                cameraView.open()
            }
        )
    }

    // 这里直接进入转边页面
    fun onAlbumClick(view: View) {
        // While running is true, album picking is refused with a toast so it cannot overlap a
        // capture.
        if (take3Vm.running.value == true) {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            return
        }

        // 从相册选取作为转边图
        with(ImageSelector) {
            // Exactly one image is picked, so paths.first() always has an element. That file is
            // copied into the cache and the copy's path is handed to AddBgFragment. An error or a
            // cancel only shows a toast.
            selectImages(
                requireActivity(),
                maxNum = 1,
                minNum = 1,
                callback = { paths ->
                    val path = FileUtil.instance.copyToCache(requireActivity(), paths.first())
                    AddBgFragment.load(requireActivity(), path)//跳转到转边界面
                },
                callError = {
                    ToastUtil.showToast(this@Take3Fragment, ObfuscateHelper.decode("", ""))
                },
                callCancel = {
                    ToastUtil.showToast(this@Take3Fragment, ObfuscateHelper.decode("", ""))
                }
            )
        }
    }

    fun takePicture() {
        // Without an open camera there is nothing to shoot, so the user only gets a toast.
        if (!cameraView.isOpened) {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            return
        }
        // A second press during a recording stops the recording instead of taking a picture.
        if (cameraView.isTakingVideo) {
            cameraView.stopVideo()
            return
        }

        val type = take3Vm.resultType.value
        // Only TAKE_RESULT_CODE_3 shoots here. A countdown of countdownSeconds is started, and its
        // completion block takes the picture; any other resultType does nothing.
        if (type == Take3Vm.TAKE_RESULT_CODE_3) {
            take3Vm.startCountdown(take3Vm.countdownSeconds) {
                cameraView.takePicture()
            }
        }

    }

    /**
     * Shows a centred dialog at 80% of the width and 30% of the height that lists
     * take3Vm.specifications.
     */
    fun showImageDialog() {
        bindDialog<DialogImageBinding> {
            marginHorizontal(28f)
            gravity(Gravity.CENTER)
            widthPercent(0.8f)
            heightPercent(0.3f)
            animStyle(R.style.bottom_menu_animation)
            initBinding(R.layout.dialog_image)
            onBind { binding, dialog ->
                val recyclerView = binding.recyclerView
                val itemCallback: ItemCallbackWithData<Specification> = ListHelper.createItemCallback()
                val clickListener = object : OnItemClickListener<Specification> {
                    override fun onItemClick(
                        itemView: View,
                        clickView: View,
                        item: Specification,
                        position: Int
                    ) {
                        // Closes the dialog before the choice is applied.
                        dialog?.dismiss()
                        dialog?.cancel()
                        ToastUtil.showToast(this@bindDialog, ObfuscateHelper.decode("", ""))
                        take3Vm.specificationName.value = item.specificationName

                        // 按所选规格的比例选择预览尺寸
                        take3Vm.captureRatio.value =
                            SizeSelectors.and(SizeSelectors.aspectRatio(AspectRatio.of(item.pixel1, item.pixel2), 0.01f), SizeSelectors.biggest())
                    }
                }

                // Each Specification is bound to the BR.bean variable of the item_image layout.
                val adapter =
                    object : CommonAdapter<Specification>(itemCallback, BR.bean, onItemClickListener = clickListener) {
                        override fun getLayoutId(viewType: Int): Int = R.layout.item_image
                    }
                adapter.submitList(take3Vm.specifications)
                recyclerView.adapter = adapter
            }
        }.show(requireActivity())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.apply {
            lifecycleOwner = this@Take3Fragment
            page = this@Take3Fragment
            vm = take3Vm
            // Ties CameraView to this fragment's lifecycle so it opens and closes along with it.
            cameraView.setLifecycleOwner(this@Take3Fragment)
        }

        CommonUtils.applyStatusBarStyle(requireActivity(), false)

        // 预览尺寸变化时重新打开相机
        take3Vm.captureRatio.observe(viewLifecycleOwner, Observer { ps ->
            ps ?: return@Observer
            cameraView.close()
            cameraView.setPreviewStreamSize(ps)
            cameraView.setPictureSize(ps)
            cameraView.setVideoSize(ps)
            cameraView.open()
        })

        // Null is ignored; true selects the front lens and false the back lens.
        take3Vm.frontCamera.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            //预览可以切换前后摄像头
            if (it) {
                cameraView.setFacing(Facing.FRONT)
            } else {
                cameraView.setFacing(Facing.BACK)
            }
        })

        cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraOpened(options: CameraOptions) {
                super.onCameraOpened(options)
                // 延迟 500ms 后再更新状态
                take3Vm.execute {
                    delay(500)
                }.onSuccess {
                    take3Vm.cameraOpen.value = true
                }
            }

            override fun onCameraClosed() {
                super.onCameraClosed()
                // Closing clears cameraOpen at once, without any delay.
                take3Vm.cameraOpen.value = false
            }


            override fun onVideoRecordingStart() {
                super.onVideoRecordingStart()
                ObfuscateHelper.decode("", "")
                ObfuscateHelper.decode("", "")
                // Progress collection starts together with the recording.
                take3Vm.startProgressCollect()
            }

            override fun onVideoRecordingEnd() {
                super.onVideoRecordingEnd()
                ObfuscateHelper.decode("", "")
                ObfuscateHelper.decode("", "")
                // The end of a recording also cancels any countdown.
                take3Vm.cancelCountdown()

            }


            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // The countdown is cancelled first. The picture is then decoded to a bitmap
                // asynchronously, and the bitmap is given to saveTakenPhoto.
                take3Vm.cancelCountdown()

                result.toBitmap { bitmap ->
                    take3Vm.saveTakenPhoto(bitmap)
                }
            }

            override fun onVideoTaken(result: VideoResult) {
                super.onVideoTaken(result)
            }

            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                // An error cancels any pending countdown so it cannot fire on a failed camera.
                take3Vm.cancelCountdown()
                ToastUtil.showToast(this@Take3Fragment, ObfuscateHelper.decode("", ""))
            }
        })


        // Any result the view model delivers through onResult opens AddBgFragment, with the
        // imagePath inserted into a string.
        take3Vm.onResult = { result ->
            //从拍摄图片页面获取图片 到转边页面去编辑
            AddBgFragment.load(requireActivity(), "${result.imagePath}")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops any recording still in progress when the fragment is destroyed.
        cameraView.stopVideo()
    }

    companion object {
        /**
         * Opens this fragment through Router from whatever context object is passed in.
         */
        fun start(any: Any) {
            Router.with(any).startFragment(Take3Fragment::class.java)
        }
    }

}
