/*
 * Two filter catalogues. cameraFilterList pairs an icon drawable with a CameraView Filters value,
 * and createFilterForType turns a Menu entry into a configured GPUImage filter.
 * getCameraFilterList hands out the one shared list. The fourth argument of several entries comes
 * from getVipIconShow, evaluated once when the file's top-level properties are initialised, so a
 * later change in VIP state does not reach those entries.
 */
package com.ixvofen.pelbeza.data.bean

import com.ahzy.common.util.VipUtils
import com.ahzy.plugin.utils.ObfuscateHelper
import com.otaliastudios.cameraview.filter.Filters
import com.ixvofen.pelbeza.R
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter
import java.io.File
import java.util.LinkedList

@JvmField
val cameraFilterList = listOf(
    CameraFilter("", R.drawable.icon_take_filter8, Filters.NONE, false),
    CameraFilter("", R.drawable.icon_take_filter1, Filters.TINT, false),
    CameraFilter("", R.drawable.icon_take_filter2, Filters.AUTO_FIX, false),
    CameraFilter("", R.drawable.icon_take_filter3, Filters.BLACK_AND_WHITE, getVipIconShow()),
    CameraFilter("", R.drawable.icon_take_filter4, Filters.BRIGHTNESS, getVipIconShow()),
    CameraFilter("", R.drawable.icon_take_filter5, Filters.CROSS_PROCESS, getVipIconShow()),
    CameraFilter("", R.drawable.icon_take_filter6, Filters.DOCUMENTARY, false),
    CameraFilter("", R.drawable.icon_take_filter7, Filters.DUOTONE, getVipIconShow()),
    CameraFilter("", R.drawable.icon_take_filter8, Filters.GAMMA, false),
    CameraFilter("", R.drawable.icon_take_filter9, Filters.GRAIN, getVipIconShow()),
    CameraFilter("", R.drawable.icon_take_filter10, Filters.GRAYSCALE, false),
    CameraFilter("", R.drawable.icon_take_filter11, Filters.HUE, getVipIconShow()),
    CameraFilter("", R.drawable.icon_take_filter12, Filters.INVERT_COLORS, false),
    CameraFilter("", R.drawable.icon_take_filter13, Filters.LOMOISH, getVipIconShow()),
    CameraFilter("", R.drawable.icon_take_filter14, Filters.POSTERIZE, getVipIconShow()),
    CameraFilter("", R.drawable.icon_take_filter15, Filters.SATURATION, getVipIconShow()),
    CameraFilter("", R.drawable.icon_take_filter16, Filters.SHARPNESS, false),
    CameraFilter("", R.drawable.icon_take_filter17, Filters.TEMPERATURE, false)
)

/**
 * Returns the shared cameraFilterList itself rather than a copy, so every caller sees the same 18
 * entries.
 */
fun getCameraFilterList(): List<CameraFilter> {
    if (File("").exists()) {
        ObfuscateHelper.junkMethod()
    }
    return cameraFilterList
}

/**
 * Asks VipUtils on every call; only the initialiser of cameraFilterList stores the answer.
 */
fun getVipIconShow(): Boolean = VipUtils.instance.isVipEnabled()


/**
 * Builds a new filter object on every call, so one caller's configuration never touches another
 * caller's filter. FILTER_1 through FILTER_18 are mapped, and any other Menu value throws
 * IllegalStateException through error().
 */
fun createFilterForType(type: Menu): GPUImageFilter = when (type) {
    Menu.FILTER_1 -> GPUImageContrastFilter(2f)
    Menu.FILTER_2 -> GPUImageSwirlFilter()
    Menu.FILTER_3 -> GPUImageHazeFilter()
    Menu.FILTER_4 -> GPUImagePixelationFilter()
    Menu.FILTER_5 -> GPUImageHueFilter(90f)
    Menu.FILTER_6 -> GPUImageBrightnessFilter(0.5f)
    Menu.FILTER_7 -> GPUImageGrayscaleFilter()
    Menu.FILTER_8 -> GPUImageSharpenFilter().apply { setSharpness(2f) }
    // The 3x3 kernel, row by row, is -1 0 1, -2 0 2, -1 0 1. Right-hand neighbours count
    // positively and left-hand ones negatively, so the output responds to horizontal brightness
    // changes such as vertical edges.
    Menu.FILTER_9 -> GPUImage3x3ConvolutionFilter().apply {
        setConvolutionKernel(floatArrayOf(-1f, 0f, 1f, -2f, 0f, 2f, -1f, 0f, 1f))
    }
    Menu.FILTER_10 -> GPUImageEmbossFilter()
    Menu.FILTER_11 -> GPUImagePosterizeFilter()
    // A filter group runs its members in list order, each feeding the next: contrast first, then
    // directional edge detection, then grayscale.
    Menu.FILTER_12 -> {
        val list = LinkedList<GPUImageFilter>()
        list.add(GPUImageContrastFilter())
        list.add(GPUImageDirectionalSobelEdgeDetectionFilter())
        list.add(GPUImageGrayscaleFilter())
        GPUImageFilterGroup(list)
    }
    Menu.FILTER_13 -> GPUImageSaturationFilter(3f)
    Menu.FILTER_14 -> GPUImageColorDodgeBlendFilter()
    Menu.FILTER_15 -> GPUImageHighlightShadowFilter(0f, 3f)
    // The first argument is the intensity, and the float array is an RGBA colour with components
    // in 0..1.
    Menu.FILTER_16 -> GPUImageMonochromeFilter(3f, floatArrayOf(0.6f, 0.45f, 0.3f, 1f))
    // The arguments are the colour temperature and the tint.
    Menu.FILTER_17 -> GPUImageWhiteBalanceFilter(5000f, 0f)
    Menu.FILTER_18 -> GPUImageRGBFilter(3f, 3f, 3f)
    else -> error(ObfuscateHelper.decode("", ""))
}
