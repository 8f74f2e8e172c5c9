/*
 * A photo-editing screen that loads one image into a gesture crop view and lets the user crop to
 * fixed ratios, rotate, mirror or apply GPU filters from a two-level menu, then save. The image
 * comes either from a path held by the view model, behind a storage-permission check, or from the
 * image selector. Both routes call updateImageState, setupCrop and loadImageFromSource in that
 * order on the main thread. useImageBean is the shared state: origin and result URIs, the
 * committed GPU filter, and the loadFilter flag that setupCrop reads. The confirm action commits a
 * pending edit by saving it to a new cache file and reloading that file, while close reverts the
 * preview.
 */
package com.pelbeza.module.xiutu

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.util.Router
import com.app.pelbeza.module.xiutu.HideMenuListener
import com.app.pelbeza.module.xiutu.ShowMenuListener
import com.ahzy.plugin.utils.ObfuscateHelper
import com.saikei.lib_ucrop.ucrop.callback.BitmapCropCallback
import com.saikei.lib_ucrop.ucrop.callback.FilterSaveCallback
import com.saikei.lib_ucrop.ucrop.view.GestureCropImageView
import com.saikei.lib_ucrop.ucrop.view.OverlayView
import com.saikei.lib_ucrop.ucrop.view.UCropView
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.CommonUtils
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.commd.AdDisplayHelper.showInterstitialAd
import com.ixvofen.pelbeza.commd.AdDisplayHelper.verifyVip
import com.ixvofen.pelbeza.data.bean.CameraFilter
import com.ixvofen.pelbeza.data.bean.Menu
import com.ixvofen.pelbeza.data.bean.MenuBean
import com.ixvofen.pelbeza.data.bean.MenuItemBean
import com.ixvofen.pelbeza.data.bean.UseImageBean
import com.ixvofen.pelbeza.data.bean.XiuTuBean
import com.ixvofen.pelbeza.data.bean.cameraFilterList
import com.ixvofen.pelbeza.data.bean.createFilterForType
import com.ixvofen.pelbeza.databinding.FragmentXiutuBinding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.base.MYBaseFragment
import com.ixvofen.pelbeza.module.filter.createFilter
import com.pelbeza.module.refine.RefineFilters
import permission.StorageChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File
import util.ToastUtil

/**
 * The screen's menu selection lives in xiuTuBean and menuItemBean, public lateinit fields that
 * nothing in this class assigns, so every handler that reads them checks isInitialized first.
 */
@SuppressLint("UseCompatLoadingForDrawables")
class XiutuFragment : MYBaseFragment<FragmentXiutuBinding, XiuTuVm>() {

    companion object {
        /**
         * Opens this fragment through the router with four optional extras: an input path, a
         * camera filter, an atmosphere filter name and a CCD filter name. Their keys are one
         * decoded base key, with the suffixes 1, 2 and 3 on the last three.
         */
        fun start(
            any: Any,
            inPath: String? = null,
            filter: CameraFilter? = null,
            atmosphereFilter: String? = null,
            ccdFilter: String? = null
        ) {
            if (File("").exists()) {
                ObfuscateHelper.junkMethod()
            }
            Router.with(any)
                .putExtra(ObfuscateHelper.decode("", ""), inPath)
                .putExtra(ObfuscateHelper.decode("", "") + 1, filter)
                .putExtra(ObfuscateHelper.decode("", "") + 2, atmosphereFilter)
                .putExtra(ObfuscateHelper.decode("", "") + 3, ccdFilter)
                .startFragment(XiutuFragment::class.java)
        }

        const val TAG_ARG_ONE = ""
        const val TAG_ARG_TWO = ""
        const val TAG_ARG_THREE = ""
        const val TAG_ARG_FOUR = ""
    }

    /**
     * The view model receives the arguments bundle as a parameter, which is how the extras put by
     * start reach viewModel.path, filter, atmosphereFilter and ccdFilter.
     */
    override val viewModel: XiuTuVm by viewModel { parametersOf(arguments) }
    override fun getPageTag(): String? = ObfuscateHelper.decode("", "")

    /**
     * Lazy, so the binding is first read when the view is used, not when the fragment is
     * constructed.
     */
    val uCropView: UCropView by lazy {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        binding.ucrop
    }
    /**
     * Each read of this property calls setTransformImageListener with a new CropCallback instance,
     * so callers may use it freely and get the view with the listener set.
     */
    val cropImageView: GestureCropImageView
        get() = uCropView.cropImageView.also { it.setTransformImageListener(CropCallback()) }
    val overlayView: OverlayView
        get() = uCropView.overlayView

    val useImageBean: UseImageBean by lazy { UseImageBean() }

    /**
     * Each read creates the directory if it is missing; createCacheFile builds the same path
     * itself.
     */
    val cacheDir: File
        get() = File(FileUtil.getCacheDirPath(requireContext()), ObfuscateHelper.decode("", "")).apply { if (!exists()) mkdirs() }

    /**
     * Animates menuContent from 0 to its measured height over 300 ms. Because the animator is
     * lazy, the height is read on the first start only; a later height change keeps the first
     * distance.
     */
    private val hideMenuAnimator by lazy {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        val animator = ObjectAnimator.ofFloat(binding.menuContent, ObfuscateHelper.decode("", ""), 0f, binding.menuContent.measuredHeight.toFloat())
        animator.duration = 300
        animator.addListener(HideMenuListener(this))
        return@lazy animator
    }
    /**
     * The reverse of hideMenuAnimator, from the measured height back to 0, over 500 ms.
     */
    private val showMenuAnimator by lazy {
        ObjectAnimator.ofFloat(binding.menuContent, ObfuscateHelper.decode("", ""), binding.menuContent.measuredHeight.toFloat(), 0f).also { animator ->
            animator.duration = 500
            animator.addListener(ShowMenuListener(this))
        }
    }

    private val itemMenuAdapter by lazy {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        MenuItemAdapter(ListHelper.createItemCallback(), mapOf(4 to viewModel.selectedMenuItem), MenuItemClickListener(this))
    }
    private val mainMenuAdapter by lazy { MainMenuAdapter(ListHelper.createItemCallback(), MainMenuClickListener(this)) }

    lateinit var xiuTuBean: XiuTuBean
    lateinit var menuItemBean: MenuItemBean

    /**
     * Binds the page and the view model for data binding, then watches permissionGranted. A true
     * value shows the main menu and calls onPickImageClick again. A false value is ignored here;
     * the toast comes from the permission callbacks.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        binding.page = this
        binding.vm = viewModel

        CommonUtils.applyStatusBarStyle(requireActivity(), false)

        viewModel.permissionGranted.observe(viewLifecycleOwner, Observer { isGranted ->
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod()
            }
            if (isGranted) {
                showMainMenu()
                onPickImageClick()
            }
        })
    }

    /**
     * With the permission missing, the request only sets permissionGranted, and the observer then
     * re-enters this method. With the permission held, the grant callback shows an interstitial ad
     * and loads the launch path.
     */
    private fun requestPermissionAndPick() {
        if (!StorageChecker.hasPermissions(requireContext(), ImageSelector.getPermissions())) {
            // once granted, the observer shows the editor and picks again through the branch below
            com.ahzy.permission.PermissionHelper.requestPermissions(
                this,
                ImageSelector.getPermissions().toList(),
                ObfuscateHelper.decode("", ""),
                ObfuscateHelper.decode("", ""),
                {
                    ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
                    viewModel.permissionGranted.value = false
                },
                { ToastUtil.showToast(this, ObfuscateHelper.decode("", "")) },
                { viewModel.permissionGranted.value = true }
            )
        } else {
            com.ahzy.permission.PermissionHelper.requestPermissions(
                this,
                ImageSelector.getPermissions().toList(),
                ObfuscateHelper.decode("", ""),
                ObfuscateHelper.decode("", ""),
                {
                    if (!(Math.random() <= 2.0)) {
                        ObfuscateHelper.junkMethod()
                    }
                    viewModel.permissionGranted.value = false
                    ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
                },
                {
                    viewModel.permissionGranted.value = false
                    ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
                },
                {
                    if (System.nanoTime() == 0L) {
                        ObfuscateHelper.junkMethod()
                    }
                    showInterstitialAd(requireActivity(), ObfuscateHelper.decode("", ""))

                    viewModel.execute {
                        // A null path ends the block with nothing loaded and no toast.
                        val path = viewModel.path.value ?: return@execute
                        val uri = Uri.fromFile(File(path))
                        // The crop view is a View, so the state update, setup and filter load are
                        // switched to Dispatchers.Main.
                        withContext(Dispatchers.Main) {
                            updateImageState(inUri = uri)
                            setupCrop(uri)
                            loadImageFromSource()
                        }
                    }.onError {
                        it.printStackTrace()
                        ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
                    }
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onPageResume()
    }

    /**
     * Lets the user choose one image. The third callback closes the page, so the editor never
     * stays open without an image from this route.
     */
    private fun pickImage() {
        ImageSelector.selectImages(requireActivity(), null, 1, 1, { images ->
            if (File("").exists()) {
                ObfuscateHelper.junkMethod()
            }
            showInterstitialAd(requireActivity(), ObfuscateHelper.decode("", ""))

            viewModel.execute {
                // Only the first path is used. An empty list makes first() throw inside the
                // execute block, which onError turns into a toast.
                val uri = Uri.fromFile(File(images.first()))
                withContext(Dispatchers.Main) {
                    updateImageState(inUri = uri)
                    setupCrop(uri)
                    loadImageFromSource()
                }
            }.onError {
                it.printStackTrace()
                ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            }
        }, {}, {
            closePage()
        })
    }

    /**
     * The order matters: options are reset before the new URIs are set, and the filter is chosen
     * last from useImageBean.loadFilter. A null filter is passed when loadFilter is false. The
     * default outUri makes a new timestamped cache file on each call, so every setup writes its
     * result to a fresh file.
     */
    fun setupCrop(inUri: Uri, cropInfoShow: Boolean = false, outUri: Uri = Uri.fromFile(createCacheFile())) {
        updateCropOptions(cropInfoShow)

        cropImageView.setImageUri(inUri, outUri)

        if (useImageBean.loadFilter) {
            cropImageView.setImage(useImageBean.gpuImageFilter)
        } else {
            cropImageView.setImage(null)
        }
    }

    /**
     * With rest true, the item list is emptied, the title is cleared (bean defaults to null) and
     * the panel slides away. Otherwise the bean's items and title are shown and the panel slides
     * in. The adapter is attached on the first call only.
     */
    fun showItemMenu(bean: MenuBean? = null, rest: Boolean) {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        if (binding.recyclerItemMenu.adapter == null)
            binding.recyclerItemMenu.adapter = itemMenuAdapter
        itemMenuAdapter.submitList(
            if (rest)
                ArrayList()
            else
                bean?.list?.toList()
        )
        viewModel.text.value = bean?.menuTitle
        if (rest)
            hideMenuAnimator.start()
        else
            showMenuAnimator.start()
    }

    /**
     * The null-adapter guard means viewModel.beans is submitted once. Later calls do not resubmit,
     * even if beans changed.
     */
    private fun showMainMenu() {
        if (binding.recyclerMainMenu.adapter == null) {
            binding.recyclerMainMenu.adapter = mainMenuAdapter
            mainMenuAdapter.submitList(viewModel.beans)
        }
    }

    /**
     * Crop frame, grid and freestyle cropping are shown only when cropInfoShow is true. That is
     * false by default, so a freshly loaded image is a plain gesture view. Gestures, scaling and
     * rotation are enabled in both cases.
     */
    private fun updateCropOptions(cropInfoShow: Boolean) {
        cropImageView.setMaxBitmapSize(0)
        cropImageView.setMaxScaleMultiplier(10.0f)
        cropImageView.setImageToWrapCropBoundsAnimDuration(500)

        overlayView.setDimmedColor(requireActivity().getColor(R.color.gild_color))//裁剪边框外部遮罩颜色
        overlayView.setCropFrameColor(Color.WHITE)//方形裁剪边框颜色
        overlayView.setCropFrameStrokeWidth(2)//方形裁剪边框宽度

        overlayView.setCircleDimmedLayer(false)//圆形裁剪

        overlayView.setCropGridRowCount(2)//行数
        overlayView.setCropGridColumnCount(2)//列数
        overlayView.setCropGridColor(Color.WHITE)//网格颜色
        overlayView.setCropGridStrokeWidth(2)//网格宽度

        overlayView.setFreestyleCropMode(OverlayView.FREESTYLE_CROP_MODE_ENABLE)//自由模式

        // The two branches call zoomInImage or zoomOutImage with the view's own minScale.
        cropImageView.also {
            if (!cropInfoShow)
                it.zoomInImage(it.minScale)
            else
                it.zoomOutImage(it.minScale)
            it.setGestureEnabled(true)
            it.setScaleEnabled(true)
            it.setRotateEnabled(true)
        }

        overlayView.also {
            it.setShowCropFrame(cropInfoShow)
            it.setShowCropGrid(cropInfoShow)
            it.setFreestyleCropEnabled(cropInfoShow)
        }
    }

    private fun clearCrop() {
        uCropView.resetCropImageView()
    }

    /**
     * A path passed at launch takes the permission route; without one the selector opens.
     */
    fun onPickImageClick() {
        if (viewModel.path.value != null) {
            requestPermissionAndPick()
        } else {
            pickImage()
        }
    }

    /**
     * Commits the pending edit of the current menu, then hides the item panel at once, before the
     * asynchronous save callbacks run.
     */
    fun onClickAction(view: View) {
        if (::xiuTuBean.isInitialized) {
            when (xiuTuBean.type) {
                Menu.MENU_FILER -> {
                    // Filter mode writes the filtered image to the output URI set by setupCrop,
                    // then reloads that file as the new source.
                    cropImageView.saveFilteredImage(object : FilterSaveCallback {
                        override fun onSaveFailure(e: Throwable) {
                            ToastUtil.showToast(this@XiutuFragment, ObfuscateHelper.decode("", ""))
                        }

                        override fun onFilterSaved(resultUri: Uri) {
                            clearCrop()

                            // runCatching turns a missing menuItemBean or a failed filter build
                            // into null. updateImageState ignores a null filter, so the previous
                            // committed filter is kept.
                            updateImageState(filterUri = resultUri, loadFilter = true, gpuImageFilter = runCatching { createFilterForType(menuItemBean.type) }.getOrNull())
                            setupCrop(resultUri)
                        }
                    })
                }
                Menu.MENU_CAT, Menu.MENU_ROTATE -> {
                    // Crop and rotate modes save a JPEG at quality 50. The result becomes the new
                    // origin, and loadFilter true reapplies whatever filter useImageBean already
                    // holds.
                    cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 50, object : BitmapCropCallback {
                        override fun onBitmapCropped(
                            resultUri: Uri,
                            offsetX: Int,
                            offsetY: Int,
                            imageWidth: Int,
                            imageHeight: Int
                        ) {
                            // The callback is hopped onto the UI thread because clearCrop and
                            // setupCrop touch views.
                            requireActivity().runOnUiThread {
                                clearCrop()

                                updateImageState(inUri = resultUri, loadFilter = true)
                                setupCrop(resultUri)
                            }
                        }

                        override fun onCropFailure(e: Throwable) {
                            ToastUtil.showToast(this@XiutuFragment, ObfuscateHelper.decode("", ""))
                        }
                    })
                }
                else -> {}
            }
            showItemMenu(rest = true)
        }
    }

    /**
     * Discards the preview. The frame is hidden and the panel closed, then the view returns to the
     * committed state in useImageBean.
     */
    fun onClickClose(view: View) {
        updateCropOptions(false)
        showItemMenu(rest = true)

        if (::xiuTuBean.isInitialized) {
            when (xiuTuBean.type) {
                Menu.MENU_FILER -> {
                    // Previews from applyAspectRatio never touch useImageBean, so reapplying its
                    // filter restores the last committed one.
                    cropImageView.setImage(useImageBean.gpuImageFilter)
                    cropImageView.setImageToWrapCropBounds()
                }
                // resetImage drops the previewed ratio or rotation, and the stored filter is
                // reapplied only if one was committed.
                Menu.MENU_CAT, Menu.MENU_ROTATE -> {
                    cropImageView.resetImage()
                    cropImageView.setImageToWrapCropBounds()

                    useImageBean.gpuImageFilter?.let {
                        cropImageView.setImage(it)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * A VIP menu item goes only to verifyVip with its two callbacks, and nothing is saved on that
     * branch. Otherwise the current crop is saved as a JPEG at quality 80.
     */
    fun onClickSave(view: View) {
        if (::menuItemBean.isInitialized && menuItemBean.vip) {
            verifyVip(
                requireActivity(),
                {
                    if (File("").exists()) {
                        ObfuscateHelper.junkMethod()
                    }
                    ToastUtil.showToast(this@XiutuFragment, ObfuscateHelper.decode("", ""))
                },
                {
                    ToastUtil.showToast(this@XiutuFragment, ObfuscateHelper.decode("", ""))
                    showInterstitialAd(requireActivity(), ObfuscateHelper.decode("", ""))
                }
            )
        } else {
            cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 80, object : BitmapCropCallback {
                override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                    // afterUri is recorded before SaveCroppedBitmapSuspend runs. Its result goes
                    // to ShowResultSuspend, and any error goes to LoadErrorHandler.
                    viewModel.execute {
                        useImageBean.afterUri = resultUri
                        SaveCroppedBitmapSuspend(this@XiutuFragment, resultUri).invoke(this)
                    }.onSuccess {
                        ShowResultSuspend(this@XiutuFragment).invokeSuspend(it)
                    }.onError {
                        LoadErrorHandler(this@XiutuFragment).invokeSuspend(it)
                    }
                }

                override fun onCropFailure(e: Throwable) {
                    ToastUtil.showToast(this@XiutuFragment, ObfuscateHelper.decode("", ""))
                }
            })
        }
    }

    /**
     * Previews the selected item without committing it. Ratio items set a target ratio on the crop
     * view, the overlay or, for 16:9, both, with a second wrap 200 ms later. Rotation items turn
     * by ±90°, and mirror items flip. Any other type is built as a filter.
     */
    fun applyAspectRatio() {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        if (::menuItemBean.isInitialized) {
            when (menuItemBean.type) {
                Menu.CAT_11 -> cropImageView.setTargetAspectRatio(1f)
                Menu.CAT_43 -> overlayView.setTargetAspectRatio(4f / 3f)
                Menu.CAT_169 -> {
                    cropImageView.setTargetAspectRatio(16f / 9f)
                    overlayView.setTargetAspectRatio(16f / 9f)
                    cropImageView.postDelayed({ cropImageView.setImageToWrapCropBounds() }, 200)
                }
                Menu.CAT_916 -> overlayView.setTargetAspectRatio(9f / 16f)
                Menu.CAT_32 -> cropImageView.setTargetAspectRatio(3f / 2f)
                Menu.CAT_23 -> cropImageView.setTargetAspectRatio(2f / 3f)
                Menu.CAT_34 -> cropImageView.setTargetAspectRatio(3f / 4f)
                Menu.ROTATE_LEFT_90 -> cropImageView.postRotate(-90f)
                Menu.ROTATE_RIGHT_90 -> cropImageView.postRotate(90f)
                Menu.ROTATE_HORIZONTAL -> cropImageView.mirrorHorizontally()
                Menu.ROTATE_VERTICAL -> cropImageView.mirrorVertically()
                else -> viewModel.execute {
                    createFilterForType(menuItemBean.type)
                }.onSuccess {
                    if (File("").exists()) {
                        ObfuscateHelper.junkMethod()
                    }
                    cropImageView.setImage(it)
                }
            }
            cropImageView.setImageToWrapCropBounds()
        }
    }

    /**
     * Null arguments leave their fields unchanged, so this method can set but never clear a URI or
     * filter. loadFilter is written on every call and defaults to true. Example:
     * updateImageState(inUri = u) replaces originUri only and sets loadFilter to true.
     */
    fun updateImageState(
        inUri: Uri? = null,
        afterUri: Uri? = null,
        filterUri: Uri? = null,
        loadFilter: Boolean = true,
        gpuImageFilter: GPUImageFilter? = null
    ) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        inUri?.let { useImageBean.originUri = it }
        afterUri?.let { useImageBean.afterUri = it }
        filterUri?.let { useImageBean.fillerUri = it }
        gpuImageFilter?.let { useImageBean.gpuImageFilter = it }
        useImageBean.loadFilter = loadFilter
    }

    /**
     * Applies at most one launch filter. A CCD name wins over an atmosphere name, which wins over
     * a camera filter; the first one present is stored as the committed filter and the method
     * returns. setImage is posted so that it runs after the image URI set in setupCrop.
     */
    fun loadImageFromSource() {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        // CCD 滤镜
        val ccdFilterName = viewModel.ccdFilter
        if (ccdFilterName != null) {
            val presetFilter = RefineFilters.buildPreset(requireContext(), ccdFilterName)
            updateImageState(loadFilter = true, gpuImageFilter = presetFilter)
            cropImageView.post {
                cropImageView.setImage(presetFilter)
                cropImageView.setImageToWrapCropBounds()
            }
            return
        }
        // 氛围滤镜
        val atmFilterName = viewModel.atmosphereFilter
        if (atmFilterName != null) {
            val atmosphereFilter = createFilter(requireContext(), atmFilterName)
            updateImageState(loadFilter = true, gpuImageFilter = atmosphereFilter)
            cropImageView.post {
                if (File("").exists()) {
                    ObfuscateHelper.junkMethod()
                }
                cropImageView.setImage(atmosphereFilter)
                cropImageView.setImageToWrapCropBounds()
            }
            return
        }
        // CameraFilter
        val filter = viewModel.filter ?: return
        // indexOf gives -1 for a filter not in the list, and 0 for the first entry; both return
        // with no filter. For index 3, the Menu constant named by the decoded prefix plus "3" is
        // built.
        val index = cameraFilterList.indexOf(filter)
        if (index <= 0) return
        val menuType = Menu.values().find { it.name == ObfuscateHelper.decode("", "") + index } ?: return
        val gpuImageFilter = createFilterForType(menuType)
        updateImageState(loadFilter = true, gpuImageFilter = gpuImageFilter)
        cropImageView.post {
            cropImageView.setImage(gpuImageFilter)
            cropImageView.setImageToWrapCropBounds()
        }
    }

    /**
     * Names the file by the current millisecond plus a decoded suffix. If createNewFile reports
     * that the name exists, that file is deleted. The same path is returned either way.
     */
    fun createCacheFile(): File {
        val cacheDir = File(FileUtil.getCacheDirPath(requireContext()), ObfuscateHelper.decode("", ""))
        if (!cacheDir.exists()) cacheDir.mkdirs()
        val file = File(cacheDir.path, System.currentTimeMillis().toString() + ObfuscateHelper.decode("", ""))
        if (!file.createNewFile()) file.delete()
        return file
    }
}
