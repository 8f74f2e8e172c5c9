package com.ixvofen.pelbeza.module.filter

import android.content.Context
import com.ixvofen.pelbeza.R
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter as c0_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup as d0_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter as g_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter as h1_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter as h2_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter as j1_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter as q_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter as y1_2

fun createColorFilters(
    temperature: Float,
    red: Float,
    green: Float,
    blue: Float
): MutableList<c0_2> {
    return mutableListOf(
        g_2(0.0f),
        j1_2(0.75f),
        q_2(0.85f),
        h2_2(temperature, 0.0f),
        h1_2(red, green, blue)
    )
}
fun createFilter(context: Context, name: String): c0_2 {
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
            toneCurveResource.use { input -> 
                mutableListOf(j1_2(1.25f), h1_2(0.8039f, 0.7529f, 0.6902f), y1_2().apply { setFromCurveFileInputStream(input) })
             }
        }

        else -> null
    }

    // Unknown names fall back to a plain pass-through filter
    return ops?.let { d0_2(it) } ?: c0_2()
}
