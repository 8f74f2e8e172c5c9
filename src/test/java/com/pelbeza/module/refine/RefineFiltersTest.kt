/*
 * Checks RefineFilters.buildPreset by the length of the group it returns for each id and by the
 * class of its last filter. Preset ids give chains of fixed sizes. D, E and F presets end in tone
 * curve, exposure and haze filters. An id that matches no preset still yields a group, one holding
 * only a brightness filter.
 */
package com.pelbeza.module.refine

import com.pelbeza.module.refine.EditingTestKit.app
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** RefineFilters.buildPreset builds the chain of each preset id; an unknown id passes the photo through. */
@RunWith(RobolectricTestRunner::class)
class RefineFiltersTest {
    /**
     * Casts to GPUImageFilterGroup, so a preset that returned a lone filter fails here, not in an
     * assertion.
     */
    private fun chain(id: String) = (RefineFilters.buildPreset(app, id) as GPUImageFilterGroup).filters

    @Test
    fun presetsByIdAndUnknownIds() {
        // Each id maps to its chain length, so a single map comparison reports every mismatched
        // size at once.
        val sizes = listOf("A1", "B2", "C3", "D1", "D2", "D3", "E1", "E3", "F1", "F3").associateWith { chain(it).size }
        assertEquals(mapOf("A1" to 5, "B2" to 5, "C3" to 5, "D1" to 3, "D2" to 4, "D3" to 3, "E1" to 7, "E3" to 7, "F1" to 4, "F3" to 4), sizes)
        // D presets end in the tone curve read from res/raw; E in an exposure; F in haze.
        assertEquals(GPUImageToneCurveFilter::class.java, chain("D2").last().javaClass)
        // E2 and F2 are not in the size table; only their final filter is checked.
        assertEquals(GPUImageExposureFilter::class.java, chain("E2").last().javaClass)
        assertEquals(GPUImageHazeFilter::class.java, chain("F2").last().javaClass)
        // Z9 matches no preset and must pass the photo through with one brightness filter.
        val unknown = chain("Z9")
        assertEquals(1, unknown.size)
        assertEquals(GPUImageBrightnessFilter::class.java, unknown.single().javaClass)
    }
}
