package com.ixvofen.pelbeza.data.bean

import com.ahzy.common.util.VipUtils
import com.ahzy.plugin.utils.ObfuscateHelper
import com.otaliastudios.cameraview.filter.Filters
import com.ixvofen.pelbeza.R
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter as a_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter as c0_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup as d0_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter as e1_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter as f1_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter as g_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter as h0_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter as h1_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter as h2_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter as j1_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter as k0_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter as l0_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter as m1_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter as n0_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter as n_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter as q_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter as v_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter as w1_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter as y0_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter as y_2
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

fun getCameraFilterList(): List<CameraFilter> {
    if (File("").exists()) {
        ObfuscateHelper.junkMethod()
    }
    return cameraFilterList
}

fun getVipIconShow(): Boolean = VipUtils.instance.isVipEnabled()


fun createFilterForType(type: Menu): c0_2 = when (type) {
    Menu.FILTER_1 -> q_2(2f)
    Menu.FILTER_2 -> w1_2()
    Menu.FILTER_3 -> k0_2()
    Menu.FILTER_4 -> e1_2()
    Menu.FILTER_5 -> n0_2(90f)
    Menu.FILTER_6 -> g_2(0.5f)
    Menu.FILTER_7 -> h0_2()
    Menu.FILTER_8 -> m1_2().apply { setSharpness(2f) }
    Menu.FILTER_9 -> a_2().apply {
        setConvolutionKernel(floatArrayOf(-1f, 0f, 1f, -2f, 0f, 2f, -1f, 0f, 1f))
    }
    Menu.FILTER_10 -> y_2()
    Menu.FILTER_11 -> f1_2()
    Menu.FILTER_12 -> {
        val list = LinkedList<c0_2>()
        list.add(q_2())
        list.add(v_2())
        list.add(h0_2())
        d0_2(list)
    }
    Menu.FILTER_13 -> j1_2(3f)
    Menu.FILTER_14 -> n_2()
    Menu.FILTER_15 -> l0_2(0f, 3f)
    Menu.FILTER_16 -> y0_2(3f, floatArrayOf(0.6f, 0.45f, 0.3f, 1f))
    Menu.FILTER_17 -> h2_2(5000f, 0f)
    Menu.FILTER_18 -> h1_2(3f, 3f, 3f)
    else -> error(ObfuscateHelper.decode("", ""))
}
