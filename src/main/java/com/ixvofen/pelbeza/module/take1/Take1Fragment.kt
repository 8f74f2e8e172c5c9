/*
 * Runs a camera capture screen: it pushes the view model's LiveData (aspect ratio, zoom, torch,
 * facing, photo or video mode, filters and templates) into a CameraView and starts captures from
 * click handlers bound in the layout. UI events write to Take1Vm. Observers registered in
 * onActivityCreated apply those values to the camera, and CameraListener callbacks report open,
 * error, picture and video events back to the view model. A captured picture becomes a bitmap and,
 * when any beauty slider is non-zero, passes through HveAiImageBeauty before saveCaptureResult.
 * resultCallback then saves images to the gallery off the main thread and records history. The
 * camera options captured when the camera opens are kept for the torch support check in
 * toggleFlash.
 */
package com.ixvofen.pelbeza.module.take1

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.util.Router
import com.ahzy.permission.PermissionHelper
import com.ahzy.plugin.utils.ObfuscateHelper
import com.huawei.hms.videoeditor.ai.HVEAIBeautyOptions
import com.huawei.hms.videoeditor.ai.HVEAIInitialCallback
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.ixvofen.pelbeza.BR
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.AdDisplayHelper
import com.ixvofen.pelbeza.commd.CommonUtils
import com.ixvofen.pelbeza.data.bean.CameraFilter
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.ixvofen.pelbeza.data.bean.cameraFilterList
import com.ixvofen.pelbeza.databinding.FragmentTake1Binding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.base.MYBaseFragment
import com.ixvofen.pelbeza.module.file_list.FileListFragment
import com.ixvofen.pelbeza.module.main.MainDataVm
import com.ixvofen.pelbeza.module.template.TemplateInfo
import com.ixvofen.pelbeza.module.util.HveAiImageBeauty
import listener.OnItemClickListener
import util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.size.SizeSelector

@SuppressLint("UseCompatLoadingForDrawables")
class Take1Fragment :
    MYBaseFragment<FragmentTake1Binding, Take1Vm>() {

    companion object
    {
        const val PLACEHOLDER_1 = ""
        const val PLACEHOLDER_2 = ""
        const val PLACEHOLDER_3 = ""

        // Opens this fragment through Router with three extras. The camera mode goes under the
        // decoded key, the filter under that key with "1" appended, and the pose guide resource
        // under it with "2" appended. A null poseGuide is stored as 0, which onActivityCreated
        // reads as "no guide".
        fun launch(any: Any, cameraMode: Int, cameraFilter: CameraFilter? = null, poseGuide: Int? = null) {
            Router.with(any)
                .putExtra(ObfuscateHelper.decode("", ""), cameraMode)
                .putExtra(ObfuscateHelper.decode("", "") + 1, cameraFilter)
                .putExtra(ObfuscateHelper.decode("", "") + 2, poseGuide ?: 0)
                .startFragment(Take1Fragment::class.java)
        }

        // Puts only the filter extra under the "1" key, so this path sets no camera mode or pose
        // guide extra.
        fun launchWithFilter(any: Any, filter: CameraFilter?) 
        {
            Router.with(any).putExtra(ObfuscateHelper.decode("", "") + 1, filter)
                .startFragment(Take1Fragment::class.java)
        }
        
    }

    /**
     * Koin builds the view model with the fragment's arguments as a parameter, so Take1Vm receives
     * the extras written by launch.
     */
    val takeViewModel: Take1Vm by viewModel { parametersOf(arguments) }
    
        /**
         * Resolved on first use rather than at construction, since the binding belongs to the
         * created view.
         */
        val cameraView by lazy { 
        getBinding().cameraView
    }
    
    
    /**
     * Each filter item binds its selected state to the shared defaultFilter LiveData. Tapping a
     * filter clears any chosen template, makes the tapped filter the default, and installs a fresh
     * instance built from data.filter, so the camera never reuses a filter object that was handed
     * to it earlier.
     */
    private val filterAdapter: CommonAdapter<CameraFilter> by lazy {
        object : CommonAdapter<CameraFilter>(
            ListHelper.createItemCallback(),
            BR.bean,
            adapterVMs = mapOf(BR.selectFilter to takeViewModel.defaultFilter),
            onItemClickListener = object : OnItemClickListener<CameraFilter> 
            {
                override fun onItemClick(itemView: View, v: View, data: CameraFilter, pos: Int) 
                {
                    takeViewModel.selectedTemplate.value = null
                    takeViewModel.defaultFilter.value = data
                    cameraView.setFilter(data.filter.newInstance())
                }
            }
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_take_filter
        }
    }
    /**
     * Template items bind their selection to selectedTemplate. A tap first shows an ad, and the
     * selection is applied only inside the ad callback, and only if the fragment is still added by
     * then.
     */
    private val templateAdapter: CommonAdapter<TemplateInfo> by lazy {
        object : CommonAdapter<TemplateInfo>(
            ListHelper.createItemCallback(),
            BR.bean,
            adapterVMs = mapOf(BR.selectTemplate to takeViewModel.selectedTemplate),
            onItemClickListener = object : OnItemClickListener<TemplateInfo> {
                override fun onItemClick(itemView: View, v: View, data: TemplateInfo, pos: Int) {
                    AdDisplayHelper.showAd(requireActivity()) {
                        if (!isAdded) return@showAd
                        // An out-of-range filterIndex falls back to the first filter: with 10
                        // filters, index 12 selects cameraFilterList[0]. The template and its
                        // filter are then stored together, so the filter list and the template
                        // list both show the choice.
                        val filter = cameraFilterList.getOrNull(data.filterIndex) ?: cameraFilterList.first()
                        takeViewModel.selectedTemplate.value = data
                        takeViewModel.defaultFilter.value = filter
                        cameraView.setFilter(filter.filter.newInstance())
                    }
                }
            }
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_take_template
        }
    }

    override val viewModel: Take1Vm get() = takeViewModel

    private var currentPath: String? = null
    override fun getPageTag(): String? = currentPath

    /**
     * Stops the user from leaving mid-recording: while isRecording is true, a toast is shown and
     * true is returned. A null or false value returns false, so back navigation proceeds.
     */
    override fun onBackPressed(fromBar: Boolean): Boolean {
        return when {
            takeViewModel.isRecording.value == true -> {
                ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Sizes the CameraView to fit the width/height ratio inside centerLayout, centered. For a
     * 1080x1920 container at 3/4, the height is 1080/0.75 = 1440, which fits, so the view is
     * 1080x1440. For a 1080x1200 container, 1440 is too tall, so the width becomes 1200*0.75 = 900
     * and the view is 900x1200. Before layout the sizes are 0, so the method returns early.
     */
    private fun adjustPreviewSize(targetRatio: Float) {
        val containerWidth = getBinding().centerLayout.width
        val containerHeight = getBinding().centerLayout.height
        
        if (containerWidth <= 0 || containerHeight <= 0) {
            return
        }

        val targetHeight = (containerWidth / targetRatio).roundToInt()

        // 计算出的高度大于容器高时，改为让高贴满容器
        if (targetHeight > containerHeight) {
            val finalWidth = (containerHeight * targetRatio).roundToInt()
            cameraView.layoutParams = FrameLayout.LayoutParams(finalWidth, containerHeight).apply {
                gravity = Gravity.CENTER
            }
        } else {
            cameraView.layoutParams = FrameLayout.LayoutParams(containerWidth, targetHeight).apply {
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Ratios are width over height for a portrait preview. Any selector other than ratio1x1 or
     * ratio9x16 falls back to 3:4.
     */
    private fun updatePreviewSize(size: SizeSelector) {
        val ratio = when (size) {
            MainDataVm.Companion.ratio1x1 -> 1.0f
            MainDataVm.Companion.ratio9x16 -> 9f / 16f
            else -> 3f / 4f
        }
        // 延迟执行确保 layout 已经完成测量
        getBinding().centerLayout.post {
            adjustPreviewSize(ratio)
        }
    }


    /**
     * Wires everything once the activity exists. Every LiveData observer uses viewLifecycleOwner,
     * so observers are dropped together with the view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getBinding().lifecycleOwner = this
        getBinding().page = this
        getBinding().vm = takeViewModel

        // 把 lifecycleOwner 传给 CameraView，让它能主动监听
        getBinding().cameraView.setLifecycleOwner(this)

        getBinding().beautySeekBar.setOnSeekBarChangeListener(object :
            android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(s: android.widget.SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are forwarded. The observer below sets progress
                // programmatically, and because fromUser is false for those changes, the value
                // does not loop back into the view model.
                if (fromUser) {
                    takeViewModel.updateProgress(progress)
                }
            }
            override fun onStartTrackingTouch(s: android.widget.SeekBar?) {}
            override fun onStopTrackingTouch(s: android.widget.SeekBar?) {}
        })

        takeViewModel.progressValue.observe(viewLifecycleOwner, Observer { progress ->
            val current = getBinding().beautySeekBar.progress
            // Writes to the bar only when the value differs, so the bar is not reset to a value it
            // already shows.
            if (current != progress) {
                getBinding().beautySeekBar.progress = progress
            }
        })

        // 处理姿势引导图
        val poseResId = arguments?.getInt(ObfuscateHelper.decode("", "") + 2, 0)?.takeIf { it != 0 }
        // The takeIf turns the default 0 into null, so the guide stays hidden unless launch was
        // given a resource.
        if (poseResId != null) {
            getBinding().poseGuide.setImageResource(poseResId)
            getBinding().poseGuideContainer.visibility = View.VISIBLE
        }

        CommonUtils.applyStatusBarStyle(requireActivity(),false)

        // A null ratio is ignored. For a real one, the preview container is resized after layout,
        // and the camera is closed before the preview, picture and video sizes are changed. It is
        // then reopened so the new sizes take effect together.
        takeViewModel.captureRatio.observe(viewLifecycleOwner, Observer { size ->
            size ?: return@Observer
            updatePreviewSize(size)
            cameraView.close()
            cameraView.setPreviewStreamSize(size)
            cameraView.setPictureSize(size)
            cameraView.setVideoSize(size)
            cameraView.open()
        })

        takeViewModel.zoomLevel.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            cameraView.setZoom(it)
        })

        takeViewModel.isTorchOn.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            when {
                it -> cameraView.setFlash(Flash.TORCH)
                else -> cameraView.setFlash(Flash.OFF)
            }
        })

        takeViewModel.isFrontCamera.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            when {
                it -> cameraView.setFacing(Facing.FRONT)
                else -> cameraView.setFacing(Facing.BACK)
            }
        })

        // CODE_899 and TYPE_VIDEO both record video in takePicture, so both need VIDEO mode. Every
        // other code, TYPE_IMAGE included, uses PICTURE mode.
        takeViewModel.modeCode.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            when (it) {
                MainDataVm.CODE_899, MainDataVm.TYPE_VIDEO -> cameraView.setMode(Mode.VIDEO)
                else -> cameraView.setMode(Mode.PICTURE)
            }
        })

        // The adapter is attached the first time the control is shown. The filter list is
        // resubmitted on every change of the flag, whether the control is shown or hidden.
        takeViewModel.showFilterControl.observe(viewLifecycleOwner, Observer {
            if (it && getBinding().recyclerFilterMenu.adapter == null)
            {
                getBinding().recyclerFilterMenu.adapter = filterAdapter
            }
            filterAdapter.submitList(takeViewModel.filterList)
        })

        // The adapter is attached only on first show. Its items come from the templates observer
        // below.
        takeViewModel.showTemplateControl.observe(viewLifecycleOwner, Observer {
            if (it && getBinding().recyclerTemplateMenu.adapter == null)
            {
                getBinding().recyclerTemplateMenu.adapter = templateAdapter
            }
        })

        // After each new template list, the list scrolls back to the start so the first entries
        // are visible.
        takeViewModel.templates.observe(viewLifecycleOwner, Observer {
            templateAdapter.submitList(it)
            getBinding().recyclerTemplateMenu.scrollToPosition(0)
        })

        // Handles a filter chosen elsewhere. The filter control is toggled, then the filter is
        // looked up by name, first in the view model's filterList and then in the global
        // cameraFilterList. If neither has the name, the default filter and the camera filter stay
        // as they were.
        takeViewModel.selectedFilter.observe(viewLifecycleOwner, Observer { f ->
            f ?: return@Observer
            takeViewModel.toggleFilterControl()
            val found = takeViewModel.filterList.firstOrNull { it.name == f.name }
                ?: cameraFilterList.firstOrNull { it.name == f.name }
            found?.let {
                takeViewModel.defaultFilter.value = it
                cameraView.setFilter(it.filter.newInstance())
            }
        })

        cameraView.addCameraListener(object : CameraListener() {

            override fun onCameraClosed() {
                super.onCameraClosed()
                // Keeps isCameraOpen in step with the camera, since takePicture and toggleFlash
                // depend on the open state.
                takeViewModel.isCameraOpen.value = false
            }

            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                // Ends the recording state on any camera error so the UI does not stay in
                // recording mode.
                takeViewModel.stopRecording()
                ToastUtil.showToast(this@Take1Fragment, ObfuscateHelper.decode("", ""))
            }

            override fun onCameraOpened(cameraOptions: CameraOptions) {
                super.onCameraOpened(cameraOptions)
                // Stores the options for toggleFlash's torch support check. isCameraOpen becomes
                // true, and afterCameraOpened runs, only after the 300 ms delay inside execute
                // succeeds.
                this@Take1Fragment.cameraOptions = cameraOptions
                takeViewModel.execute {
                    delay(300)
                }.onSuccess {
                    takeViewModel.isCameraOpen.value = true
                    takeViewModel.afterCameraOpened()
                }
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // Recording state is cleared for pictures too. The bitmap is decoded
                // asynchronously and may be null, which processBitmap handles.
                takeViewModel.stopRecording()
                result.toBitmap {
                    processBitmap(it)
                }
            }

            override fun onVideoRecordingEnd() {
                super.onVideoRecordingEnd()
                ObfuscateHelper.decode("", "")
                ObfuscateHelper.decode("", "")
                takeViewModel.stopRecording()
                when (takeViewModel.modeCode.value) {
                    MainDataVm.CODE_899 -> ToastUtil.showToast(this@Take1Fragment, ObfuscateHelper.decode("", ""))
                    else -> {}
                }
            }

            override fun onVideoRecordingStart() {
                super.onVideoRecordingStart()
                ObfuscateHelper.decode("", "")
                ObfuscateHelper.decode("", "")
                // The recording timer starts on the camera's own start event, not when the button
                // is pressed.
                takeViewModel.startRecordingTimer()
            }

            override fun onVideoTaken(result: VideoResult) {
                super.onVideoTaken(result)
                val videoFile = result.file
                // The recorded file is handed to the view model, which produces the result passed
                // on to resultCallback.
                takeViewModel.processVideoFile(videoFile)
            }
        })

        // Images are saved to the gallery on the IO dispatcher within the view's lifecycle scope,
        // and history is updated only if the save succeeds. Other result types are added to
        // history right away without a gallery save. If the fragment has no activity, an image
        // result is neither saved nor recorded.
        takeViewModel.resultCallback = { bean ->
            when (bean.type) {
                MainDataVm.TYPE_IMAGE -> {
                    val activity = this@Take1Fragment.activity
                    if (activity != null) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            val success = withContext(Dispatchers.IO) {
                                FileUtil.saveImageFileToGallery(activity, bean.imagePath ?: "")
                            }
                            if (!isAdded) return@launch  // 页面已销毁，丢弃回调
                            if (success) {
                                TakeResultStore.addToHis(bean)
                                ToastUtil.showToast(this@Take1Fragment, ObfuscateHelper.decode("", ""))
                            } else {
                                ToastUtil.showToast(this@Take1Fragment, ObfuscateHelper.decode("", ""))
                            }
                        }
                    }
                }
                else -> {
                    TakeResultStore.addToHis(bean)
                    ToastUtil.showToast(this@Take1Fragment, ObfuscateHelper.decode("", ""))
                }
            }
        }
    }

    /**
     * Stays null until the camera first opens, so a torch request made before then finds no TORCH
     * support.
     */
    private var cameraOptions: CameraOptions? = null

    
    /**
     * Skips the AI step when the bitmap is null or every beauty slider is zero, and saves the
     * original bitmap instead. It does the same when the fragment has no activity.
     */
    private fun processBitmap(bitmap: Bitmap?) {
        if (bitmap == null || !takeViewModel.hasAnyProgress()) {
            takeViewModel.saveCaptureResult(bitmap)
            return
        }
        
        val activity = activity ?: run {
            takeViewModel.saveCaptureResult(bitmap)
            return
        }

        val aiBeauty = HveAiImageBeauty()
        // onAiFinished can be reached from the beauty result, from onError, or from an init
        // failure. The compare-and-set lets only the first call release the engine and save. The
        // save runs on the UI thread and falls back to the original bitmap when the result is
        // null.
        val isProcessed = AtomicBoolean(false)
        
        val onAiFinished: (Bitmap?) -> Unit = { resultBitmap ->
            if (isProcessed.compareAndSet(false, true)) {
                activity.runOnUiThread {
                    try { aiBeauty.release() } catch (ignored: Throwable) {}
                    takeViewModel.saveCaptureResult(resultBitmap ?: bitmap)
                }
            }
        }

        // On successful init, blur is fixed at 0 and slider indexes 1 to 4 feed whiten, thin face,
        // big eye and bright eye. Index 0 is not used in these options.
        val initResult = runCatching {
            aiBeauty.init(activity, bitmap.width, bitmap.height, onAiFinished, object : HVEAIInitialCallback {
                override fun onProgress(p: Int) {}
                override fun onSuccess() {
                    val aiOptions = HVEAIBeautyOptions.Builder()
                        .setBlurDegree(0f)
                        .setWhiteDegree(takeViewModel.getProgress(1))
                        .setThinFace(takeViewModel.getProgress(2))
                        .setBigEye(takeViewModel.getProgress(3))
                        .setBrightEye(takeViewModel.getProgress(4))
                        .build()
                    aiBeauty.updateOption(aiOptions)
                    aiBeauty.beauty(bitmap)
                }
                // On an engine error, a toast is shown and the unprocessed bitmap is saved through
                // the same guarded finish path.
                override fun onError(errorCode: Int, errorMessage: String?) {
                    activity.runOnUiThread {
                        ToastUtil.showToast(this@Take1Fragment, ObfuscateHelper.decode("", ""))
                    }
                    onAiFinished(bitmap)
                }
            })
        }
        
        // If init itself throws, the same fallback applies: a toast, then the original bitmap is
        // saved once.
        if (initResult.isFailure) {
            activity.runOnUiThread {
                ToastUtil.showToast(this@Take1Fragment, ObfuscateHelper.decode("", ""))
            }
            onAiFinished(bitmap)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends any video still recording when the fragment is destroyed.
        cameraView.stopVideo()
    }


    /**
     * Creates an empty file in a folder under the cache directory, named with the current
     * milliseconds plus a suffix. It returns null if a file with that name already exists, for
     * example from two captures in the same millisecond, or if any exception is thrown. The result
     * of mkdirs is not checked.
     */
    private fun createOutputFile(): File? {
        val cacheRoot = FileUtil.getCacheDirPath(requireContext())
        val folder = File(cacheRoot, ObfuscateHelper.decode("", ""))
        if (!folder.exists()) folder.mkdirs()

        return runCatching {
            val file = File(folder.path, System.currentTimeMillis().toString() + ObfuscateHelper.decode("", ""))
            if (!file.createNewFile()) {
                return null
            }
            file
        }.getOrNull()
    }

    
    /**
     * The checks run in order: the camera must be open, no recording may be in progress, and TORCH
     * support is checked only when turning the torch on. Turning it off is always allowed once the
     * first two checks pass. A null torch state counts as off.
     */
    fun toggleFlash() {
        when {
            !cameraView.isOpened -> ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            takeViewModel.isRecording.value == true -> ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            else -> {
                val newStatus = !(takeViewModel.isTorchOn.value ?: false)
                if (newStatus && cameraOptions?.supports(Flash.TORCH) != true) {
                    ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
                } else {
                    takeViewModel.isTorchOn.value = newStatus
                }
            }
        }
    }
    
    /**
     * The last callback records that permission was granted and opens the camera. The first
     * callback records it as not granted, and the middle one does nothing.
     */
    fun requestPermissions() {
        PermissionHelper.requestPermissions(
            requireActivity(),
            takeViewModel.cameraPermissions,
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            {
                takeViewModel.isPermissionGranted.value = false
            },
            {},
            {
                takeViewModel.isPermissionGranted.value = true
                cameraView.open()
            }
        )
    }

    /**
     * Opening the file list is refused while recording, so the capture is not interrupted.
     */
    fun openFileList(view: View) 
    {
        when 
        {
            
            takeViewModel.isRecording.value == true ->
            {
                ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            }
            else ->
            {
                FileListFragment.start(requireActivity())
            }
        }
    }

    fun hidePoseGuide() {
        getBinding().poseGuideContainer.visibility = View.GONE
    }

    /**
     * The same button stops a video that is being taken. Otherwise the action depends on modeCode,
     * and any code other than the three handled below does nothing. When a filter is selected, the
     * snapshot variants are used because they capture the preview frames the filter is drawn on.
     */
    fun takePicture() {
        when 
        {
            !cameraView.isOpened ->
            {
                ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            }
            cameraView.isTakingVideo ->
            {
                cameraView.stopVideo()
            }
            else -> {
                when (takeViewModel.modeCode.value) {
                    MainDataVm.TYPE_IMAGE -> 
                    {
                        takeViewModel.takePhoto(false, true) 
                        {
                            when {
                                takeViewModel.defaultFilter.value != null -> cameraView.takePictureSnapshot()
                                else -> cameraView.takePicture()
                            }
                        }
                    }
                    // CODE_899 records a clip capped at 3000 ms (3 seconds). If no output file can
                    // be created, a toast is shown and nothing is recorded.
                    MainDataVm.CODE_899 -> 
                    {
                        takeViewModel.takePhoto(true, false) {
                            val file = createOutputFile()
                            when (file) {
                                null -> {
                                    ToastUtil.showToast(this@Take1Fragment, ObfuscateHelper.decode("", ""))
                                }
                                else -> {
                                    when {
                                        takeViewModel.defaultFilter.value != null -> cameraView.takeVideoSnapshot(file, 3000)
                                        else -> cameraView.takeVideo(file, 3000)
                                    }
                                }
                            }
                        }
                    }
                    // TYPE_VIDEO records up to 600_000 ms, that is 10 minutes, into a new cache
                    // file. If the file cannot be created, the same toast path applies.
                    MainDataVm.TYPE_VIDEO -> 
                    {
                        takeViewModel.takePhoto(true, false) {
                            val file = createOutputFile()
                            when (file) {
                                null -> {
                                    ToastUtil.showToast(this@Take1Fragment, ObfuscateHelper.decode("", ""))
                                }
                                else -> {
                                    when {
                                        takeViewModel.defaultFilter.value != null -> cameraView.takeVideoSnapshot(file, 600_000)
                                        else -> cameraView.takeVideo(file, 600_000)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    
    /**
     * Index 0 is applied directly. Any other index is applied only after the feature ad finishes,
     * and only if the fragment is still added.
     */
    fun selectMode(modeCode: Int) {
        when (modeCode) {
            0 -> takeViewModel.selectProgressIndex(modeCode)
            else -> {
                AdDisplayHelper.showAdForFeature(requireActivity(), ObfuscateHelper.decode("", "")) {
                    when {
                        !isAdded ->{}
                        else -> takeViewModel.selectProgressIndex(modeCode)
                    }
                }
            }
        }
    }
}
