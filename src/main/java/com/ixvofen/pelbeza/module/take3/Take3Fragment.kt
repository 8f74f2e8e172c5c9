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
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.CommonUtils
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.data.bean.Specification
import com.ixvofen.pelbeza.databinding.DialogImageBinding
import com.ixvofen.pelbeza.databinding.FragmentTake3Binding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.base.MYBaseFragment
import com.ixvofen.pelbeza.module.take3.result.AddBgFragment
import g.OnItemClickListener
import k.ToastUtil
import kotlinx.coroutines.delay
import le.a_2
import le.e_2
import org.koin.android.viewmodel.ext.android.viewModel
import vj.b_2

@SuppressLint("UseCompatLoadingForDrawables")
class Take3Fragment : MYBaseFragment() {
    override fun getPageTag() = pageTitle

    override fun onBackPressed(fromBar: Boolean): Boolean {
        return if (take3Vm.running.value == true) {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            true
        } else false
    }

    override fun getViewModel() = take3Vm

    var pageTitle: String? = null

    private val take3Vm: Take3Vm by viewModel { b_2.b(arguments) }
    private val cameraView: CameraView by lazy { (getBinding() as FragmentTake3Binding).cameraView }

    fun requestCameraPermission() {
        PermissionHelper.requestPermissions(
            requireActivity(), take3Vm.paths,
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            {
                take3Vm.ready.value = false
            },
            {},
            {
                take3Vm.ready.value = true //有权限
                cameraView.open()
            }
        )
    }

    // 这里直接进入转边页面
    fun onTakeClick(view: View) {
        if (take3Vm.running.value == true) {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            return
        }

        // 从相册选取作为转边图
        with(ImageSelector) {
            requireActivity().selectImages(
                count = 1,
                minWidth = 1,
                onSelected = { paths ->
                    val path = FileUtil.instance.copyToCache(requireActivity(), paths.first())
                    AddBgFragment.load(requireActivity(), path)//跳转到转边界面
                },
                onDenied = {
                    ToastUtil.showToast(this@Take3Fragment, ObfuscateHelper.decode("", ""))
                },
                onCancelled = {
                    ToastUtil.showToast(this@Take3Fragment, ObfuscateHelper.decode("", ""))
                }
            )
        }
    }

    fun takePicture() {
        if (!cameraView.E()) {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            return
        }
        if (cameraView.G()) {
            com.ixvofen.pelbeza.R()
            return
        }

        val type = take3Vm.getResultType().value
        if (type == 299) {
            take3Vm.startCountdown(take3Vm.mode) {
                cameraView.S()
            }
        }

    }

    fun showImageDialog() {
        bindDialog<DialogImageBinding> {
            marginHorizontal(28f)
            gravity(Gravity.CENTER)
            widthPercent(0.8f)
            heightPercent(0.3f)
            animStyle(R.style.bottom_menu_animation)
            initBinding(R.layout.dialog_image)
            onBind { binding, it ->
                val recyclerView = binding.recyclerView
                val itemCallback: ItemCallbackWithData<Specification> = ListHelper.createItemCallback()
                val clickListener = object : OnItemClickListener<Specification> {
                    override fun onItemClick(
                        itemView: View,
                        clickView: View,
                        item: Specification,
                        position: Int
                    ) {
                        it?.dismiss()
                        it?.cancel()
                        ToastUtil.showToast(this@bindDialog, ObfuscateHelper.decode("", ""))
                        take3Vm.message.value = item.specificationName

                        // 按所选规格的比例选择预览尺寸
                        take3Vm.previewState.value =
                            e_2.a(e_2.b(a_2.h(item.pixel1, item.pixel2), 0.01f), e_2.c())
                    }
                }

                val adapter =
                    object : CommonAdapter<Specification>(itemCallback, 1, clickListener = clickListener) {
                        override fun getLayoutId(viewType: Int): Int = R.layout.item_image
                    }
                adapter.submitList(take3Vm.specifications)
                recyclerView.adapter = adapter
            }
        }.show(requireActivity())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getBinding<FragmentTake3Binding>().apply {
            lifecycleOwner = this@Take3Fragment
            page = this@Take3Fragment
            vm = take3Vm
            cameraView.setLifecycleOwner(this@Take3Fragment)
        }

        CommonUtils.applyStatusBarStyle(requireActivity(), false)

        // 预览尺寸变化时重新打开相机
        take3Vm.previewState.observe(requireActivity(), Observer { ps ->
            ps ?: return@Observer
            cameraView.close()
            cameraView.setPreviewStreamSize(ps)
            cameraView.setPictureSize(ps)
            cameraView.setVideoSize(ps)
            cameraView.open()
        })

        take3Vm.shutterEnabled.observe(requireActivity(), Observer {
            it ?: return@Observer
            //预览可以切换前后摄像头
            if (it) {
                cameraView.setFacing(Facing.FRONT)
            } else {
                cameraView.setFacing(Facing.BACK)
            }
        })

        cameraView.o(object : ud.c() {
            override fun e(options: ud.e_2) {
                super.e(options)
                // 延迟 500ms 后再更新状态
                take3Vm.execute {
                    delay(500)
                }.onSuccess {
                    take3Vm.capturing.value = true
                }
            }

            override fun c() {
                super.c()
                take3Vm.capturing.value = false
            }


            override fun k() {
                super.k()
                ObfuscateHelper.decode("", "")
                ObfuscateHelper.decode("", "")
                take3Vm.startProgressCollect()
            }

            override fun j() {
                super.j()
                ObfuscateHelper.decode("", "")
                ObfuscateHelper.decode("", "")
                take3Vm.cancelCountdown()

            }


            override fun i(result: com.otaliastudios.cameraview.a_2) {
                super.i(result)
                take3Vm.cancelCountdown()

                val jpeg = result
                jpeg.i { bitmap ->
                    take3Vm.saveTakenPhoto(bitmap)
                }
            }

            override fun l(result: com.otaliastudios.cameraview.b_2) {
                super.l(result)
            }

            override fun d(exception: CameraException) {
                super.d(exception)
                take3Vm.cancelCountdown()
                ToastUtil.showErrorToast(this@Take3Fragment, ObfuscateHelper.decode("", ""))
            }
        })


        take3Vm.setOnResult { result ->
            //从拍摄图片页面获取图片 到转边页面去编辑
            AddBgFragment.load(requireActivity(), "${result.imagePath}")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        com.ixvofen.pelbeza.R()
    }

    companion object {
        fun start(any: Any) {
            Router.from(any).startFragment(Take3Fragment::class.java)
        }
    }

}
