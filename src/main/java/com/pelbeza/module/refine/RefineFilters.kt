package com.pelbeza.module.refine

import android.content.Context
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter as a0_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter as c0_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup as d0_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter as e1_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter as g_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter as h1_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter as h2_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter as j1_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter as k0_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter as q_2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter as y1_2

/**
 * 按预设 id 组合本地滤镜链。
 */
object RefineFilters {
    fun buildPreset(context: Context, id: String): c0_2 = when (id) {
        "A1" -> chain(g_2(0f), j1_2(0.75f), q_2(0.85f), h2_2(5000f, 0f), h1_2(1.0f, 1.0f, 1.1f))
        "A2" -> chain(g_2(0f), j1_2(0.75f), q_2(0.85f), h2_2(5000f, 0f), h1_2(1.0f, 1.0f, 1.0f))
        "A3" -> chain(g_2(0f), j1_2(0.75f), q_2(0.85f), h2_2(5000f, 0f), h1_2(0.95f, 1.0f, 1.2f))
        "B1" -> chain(g_2(0f), j1_2(0.75f), q_2(0.85f), h2_2(5000f, 0f), h1_2(0.8f, 1.0f, 1.0f))
        "B2" -> chain(g_2(0f), j1_2(0.75f), q_2(0.85f), h2_2(4000f, 0f), h1_2(1.2f, 1.0f, 0.7f))
        "B3" -> chain(g_2(0f), j1_2(0.75f), q_2(0.85f), h2_2(8000f, 0f), h1_2(0.95f, 1.0f, 1.0f))
        "C1" -> chain(g_2(0f), j1_2(0.75f), q_2(0.85f), h2_2(8000f, 0f), h1_2(1.35f, 1.2f, 1.0f))
        "C2" -> chain(g_2(0f), j1_2(0.75f), q_2(0.85f), h2_2(8000f, 0f), h1_2(1.2f, 0.9f, 1.0f))
        "C3" -> chain(g_2(0f), j1_2(0.75f), q_2(0.85f), h2_2(8000f, 0f), h1_2(1.23f, 1.15f, 1.0f))
        "D1" -> chain(
            j1_2(1.25f),
            h1_2(0.8039f, 0.7529f, 0.6902f),
            loadToneCurve(context)
        )
        "D2" -> chain(
            g_2(0f), h2_2(4700f, 0f),
            h1_2(0.8039f, 0.7529f, 0.6902f),
            loadToneCurve(context)
        )
        "D3" -> chain(
            g_2(0f),
            h1_2(0.8039f, 0.7529f, 0.6902f),
            loadToneCurve(context)
        )
        "E1" -> fadeExposure(0.75f, 0.2f)
        "E2" -> fadeExposure(1.4f, 0.2f)
        "E3" -> fadeExposure(1.2f, 0.5f)
        "F1" -> colorGrade(1.0f, 1.0f, 1.0f)
        "F2" -> colorGrade(1.0f, 1.0f, 1.1f)
        "F3" -> colorGrade(0.8f, 0.8f, 0.8f)
        else -> chain(g_2(0f))   // 未识别：不处理
    }

    fun chain(vararg filters: c0_2): d0_2 {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        return d0_2(filters.toList())
    }

    fun fadeExposure(saturation: Float, exposure: Float): d0_2 {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        return chain(
            g_2(0f),
            j1_2(saturation),
            q_2(0.85f),
            h2_2(5000f, 0f),
            h1_2(1f, 1f, 1.1f),
            e1_2().apply { setPixel(4f) },
            a0_2(exposure)
        )
    }

    fun colorGrade(r: Float, g: Float, b: Float): d0_2 {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        return chain(
            g_2(0.18f),
            h2_2(4700f, 0f),
            h1_2(r, g, b),
            k0_2().apply { setSlope(0.10f) }
        )
    }

    fun loadToneCurve(context: Context): y1_2 =
        y1_2().apply { setFromCurveFileInputStream(context.resources.openRawResource(R.raw.refine_tone_curve_sample)) }
}
