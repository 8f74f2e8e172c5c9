/*
 * Builds GPUImage filters for presets named "1" to "6". Presets 1 to 5 share the
 * createColorFilters chain and differ only in white-balance temperature and RGB gains. Preset 6
 * combines saturation, a fixed RGB tint and a tone curve from a raw resource. The chosen list is
 * wrapped in a GPUImageFilterGroup, which applies the filters in list order.
 */
package com.ixvofen.pelbeza.module.filter

import android.content.Context
import com.ixvofen.pelbeza.R
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter

/**
 * Gives the same base look each time: brightness 0 (no shift), saturation 0.75 and contrast 0.85
 * (GPUImage's neutral for both is 1.0), white balance at the given temperature with tint 0, then
 * per-channel gains. For example, preset 2 passes 4000 and (1.2, 1.0, 0.7): red is raised by 20%
 * and blue cut to 70%.
 */
fun createColorFilters(
    temperature: Float,
    red: Float,
    green: Float,
    blue: Float
): MutableList<GPUImageFilter> {
    return mutableListOf(
        GPUImageBrightnessFilter(0.0f),
        GPUImageSaturationFilter(0.75f),
        GPUImageContrastFilter(0.85f),
        GPUImageWhiteBalanceFilter(temperature, 0.0f),
        GPUImageRGBFilter(red, green, blue)
    )
}
fun createFilter(context: Context, name: String): GPUImageFilter {
    // Each key is a string concatenation, so "" + 1 is "1". A name matches only as the bare digit
    // text, and "01" or " 1" falls to else.
    val ops = when (name) {
        "" + 1 -> {
            createColorFilters(
                temperature = 8000f,
                red = 1.23f,
                green = 1.15f,
                blue = 1.0f
            )
        }

        "" + 2 -> {
            createColorFilters(
                temperature = 4000f,
                red = 1.2f,
                green = 1.0f,
                blue = 0.7f
            )
        }

        "" + 3 -> {
            createColorFilters(
                temperature = 8000f,
                red = 0.95f,
                green = 1.0f,
                blue = 1.0f
            )
        }

        "" + 4 -> {
            createColorFilters(
                temperature = 8000f,
                red = 1.2f,
                green = 0.9f,
                blue = 1.0f
            )
        }

        "" + 5 -> {
            createColorFilters(
                temperature = 8000f,
                red = 1.35f,
                green = 1.2f,
                blue = 1.0f
            )
        }

        "" + 6 -> {
            // Tone curve is loaded from the bundled raw resource
            val toneCurveResource = context.resources.openRawResource(R.raw.atmosphere_tone_curve)
            // use closes the raw stream when the block ends, so setFromCurveFileInputStream must
            // read the whole curve inside it, as it does here.
            toneCurveResource.use { input -> 
                mutableListOf(GPUImageSaturationFilter(1.25f), GPUImageRGBFilter(0.8039f, 0.7529f, 0.6902f), GPUImageToneCurveFilter().apply { setFromCurveFileInputStream(input) })
             }
        }

        else -> null
    }

    // Unknown names fall back to a plain pass-through filter
    return ops?.let { GPUImageFilterGroup(it) } ?: GPUImageFilter()
}
