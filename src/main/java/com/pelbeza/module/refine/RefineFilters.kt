/*
 * Builds GPUImage filter groups for named presets by matching an id string in buildPreset. The A
 * to C presets are written inline through chain, the E and F presets come from fadeExposure and
 * colorGrade, which fix most of the stages and take a few values as parameters, and the D presets
 * append a tone curve from loadToneCurve. Every group applies its filters in the order they are
 * listed, so reordering the arguments changes the rendered result.
 */
package com.pelbeza.module.refine

import android.content.Context
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter

/**
 * 按预设 id 组合本地滤镜链。
 */
object RefineFilters {
    /**
     * Ids match exactly and are case-sensitive, so "a1" or any unknown id falls to the last
     * branch, which returns a group holding only a zero-brightness filter. The caller therefore
     * always gets a group. The A to C presets share their brightness, saturation and contrast
     * stages and differ only in white balance temperature and RGB multipliers. For example, B2
     * uses 4000 with red 1.2 and blue 0.7, while B3 uses 8000 with red 0.95. Context is only read
     * by the D presets.
     */
    fun buildPreset(context: Context, id: String): GPUImageFilter = when (id) {
        "A1" -> chain(GPUImageBrightnessFilter(0f), GPUImageSaturationFilter(0.75f), GPUImageContrastFilter(0.85f), GPUImageWhiteBalanceFilter(5000f, 0f), GPUImageRGBFilter(1.0f, 1.0f, 1.1f))
        "A2" -> chain(GPUImageBrightnessFilter(0f), GPUImageSaturationFilter(0.75f), GPUImageContrastFilter(0.85f), GPUImageWhiteBalanceFilter(5000f, 0f), GPUImageRGBFilter(1.0f, 1.0f, 1.0f))
        "A3" -> chain(GPUImageBrightnessFilter(0f), GPUImageSaturationFilter(0.75f), GPUImageContrastFilter(0.85f), GPUImageWhiteBalanceFilter(5000f, 0f), GPUImageRGBFilter(0.95f, 1.0f, 1.2f))
        "B1" -> chain(GPUImageBrightnessFilter(0f), GPUImageSaturationFilter(0.75f), GPUImageContrastFilter(0.85f), GPUImageWhiteBalanceFilter(5000f, 0f), GPUImageRGBFilter(0.8f, 1.0f, 1.0f))
        "B2" -> chain(GPUImageBrightnessFilter(0f), GPUImageSaturationFilter(0.75f), GPUImageContrastFilter(0.85f), GPUImageWhiteBalanceFilter(4000f, 0f), GPUImageRGBFilter(1.2f, 1.0f, 0.7f))
        "B3" -> chain(GPUImageBrightnessFilter(0f), GPUImageSaturationFilter(0.75f), GPUImageContrastFilter(0.85f), GPUImageWhiteBalanceFilter(8000f, 0f), GPUImageRGBFilter(0.95f, 1.0f, 1.0f))
        "C1" -> chain(GPUImageBrightnessFilter(0f), GPUImageSaturationFilter(0.75f), GPUImageContrastFilter(0.85f), GPUImageWhiteBalanceFilter(8000f, 0f), GPUImageRGBFilter(1.35f, 1.2f, 1.0f))
        "C2" -> chain(GPUImageBrightnessFilter(0f), GPUImageSaturationFilter(0.75f), GPUImageContrastFilter(0.85f), GPUImageWhiteBalanceFilter(8000f, 0f), GPUImageRGBFilter(1.2f, 0.9f, 1.0f))
        "C3" -> chain(GPUImageBrightnessFilter(0f), GPUImageSaturationFilter(0.75f), GPUImageContrastFilter(0.85f), GPUImageWhiteBalanceFilter(8000f, 0f), GPUImageRGBFilter(1.23f, 1.15f, 1.0f))
        "D1" -> chain(
            GPUImageSaturationFilter(1.25f),
            GPUImageRGBFilter(0.8039f, 0.7529f, 0.6902f),
            loadToneCurve(context)
        )
        "D2" -> chain(
            GPUImageBrightnessFilter(0f), GPUImageWhiteBalanceFilter(4700f, 0f),
            GPUImageRGBFilter(0.8039f, 0.7529f, 0.6902f),
            loadToneCurve(context)
        )
        "D3" -> chain(
            GPUImageBrightnessFilter(0f),
            GPUImageRGBFilter(0.8039f, 0.7529f, 0.6902f),
            loadToneCurve(context)
        )
        "E1" -> fadeExposure(0.75f, 0.2f)
        "E2" -> fadeExposure(1.4f, 0.2f)
        "E3" -> fadeExposure(1.2f, 0.5f)
        "F1" -> colorGrade(1.0f, 1.0f, 1.0f)
        "F2" -> colorGrade(1.0f, 1.0f, 1.1f)
        "F3" -> colorGrade(0.8f, 0.8f, 0.8f)
        else -> chain(GPUImageBrightnessFilter(0f))   // 未识别：不处理
    }

    /**
     * Keeps the argument order, and the first filter receives the source image.
     */
    fun chain(vararg filters: GPUImageFilter): GPUImageFilterGroup {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        return GPUImageFilterGroup(filters.toList())
    }

    /**
     * Shared recipe for the E presets, where only saturation and exposure vary. E3 gives
     * saturation 1.2 and exposure 0.5. Pixelation with a pixel size of 4 runs before exposure, so
     * the exposure change is applied to the already pixelated image.
     */
    fun fadeExposure(saturation: Float, exposure: Float): GPUImageFilterGroup {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        return chain(
            GPUImageBrightnessFilter(0f),
            GPUImageSaturationFilter(saturation),
            GPUImageContrastFilter(0.85f),
            GPUImageWhiteBalanceFilter(5000f, 0f),
            GPUImageRGBFilter(1f, 1f, 1.1f),
            GPUImagePixelationFilter().apply { setPixel(4f) },
            GPUImageExposureFilter(exposure)
        )
    }

    /**
     * Shared recipe for the F presets, with brightness 0.18, white balance 4700 and a haze slope
     * of 0.10 fixed, and only the RGB multipliers taken from the caller. F3 scales every channel
     * by 0.8, while F1 leaves the channels unscaled.
     */
    fun colorGrade(r: Float, g: Float, b: Float): GPUImageFilterGroup {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        return chain(
            GPUImageBrightnessFilter(0.18f),
            GPUImageWhiteBalanceFilter(4700f, 0f),
            GPUImageRGBFilter(r, g, b),
            GPUImageHazeFilter().apply { setSlope(0.10f) }
        )
    }

    /**
     * Opens the raw resource and builds a new filter on every call, so each D preset gets its own
     * curve instance.
     */
    fun loadToneCurve(context: Context): GPUImageToneCurveFilter =
        GPUImageToneCurveFilter().apply { setFromCurveFileInputStream(context.resources.openRawResource(R.raw.refine_tone_curve_sample)) }
}
