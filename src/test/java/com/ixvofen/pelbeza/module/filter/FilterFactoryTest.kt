/*
 * Calls createFilter with preset names and checks the exact classes and order of the filters in
 * the group it returns, and that a name matching no preset gives a plain GPUImageFilter.
 */
package com.ixvofen.pelbeza.module.filter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The public createFilter(context, name)
@RunWith(RobolectricTestRunner::class)
class FilterFactoryTest {
    /**
     * Class list of the group's filters in the order the group holds them; the cast throws if a
     * preset comes back as a single filter.
     */
    private fun classes(name: String) =
        (createFilter(RuntimeEnvironment.getApplication(), name) as GPUImageFilterGroup).filters.map { it.javaClass }

    @Test
    fun presetsAreColourGradingGroups() {
        // Preset 1 is five filters in this order; order matters because a GPUImage group applies
        // its filters in sequence.
        assertEquals(
            listOf(GPUImageBrightnessFilter::class.java, GPUImageSaturationFilter::class.java, GPUImageContrastFilter::class.java,
                GPUImageWhiteBalanceFilter::class.java, GPUImageRGBFilter::class.java),
            classes("" + 1)
        )
        // Preset 6 is three filters, ending in a tone curve.
        assertEquals(
            listOf(GPUImageSaturationFilter::class.java, GPUImageRGBFilter::class.java, GPUImageToneCurveFilter::class.java),
            classes("" + 6)
        )
    }

    @Test
    fun unknownNameFallsBackToPassThrough() {
        // The exact class is compared, so a subclass of GPUImageFilter would not pass.
        assertEquals(GPUImageFilter::class.java, createFilter(RuntimeEnvironment.getApplication(), "").javaClass)
    }
}
