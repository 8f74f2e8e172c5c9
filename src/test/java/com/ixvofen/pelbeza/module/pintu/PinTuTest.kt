/*
 * Drives the collage page from start to end. openCollage starts the main screen through AppDriver,
 * adds four solid-colour photos to the gallery, starts PinTuFragment and builds its
 * FragmentHostActivity from the intent that MainActivity started. The tests pick photos with
 * AppDriver.pick, wait for the collage to appear in collageContainer, and inspect imagePaths and
 * layoutItems on page.viewModel. The save test decodes the written file and checks the colour of
 * each of its three cells. Native graphics mode is used so that decoded bitmaps hold real pixels.
 */
package com.ixvofen.pelbeza.module.pintu

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.ViewGroup
import com.ahzy.base.arch.FragmentHostActivity
import com.ahzy.plugin.utils.ObfuscateHelper
import com.gerardbradshaw.collageview.CollageViewFactory.CollageLayoutType
import com.gerardbradshaw.collageview.views.AbstractCollageView
import com.ixvofen.pelbeza.module.AppDriver
import com.ixvofen.pelbeza.module.image_result.ImageResultFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Collage: pick 3-4 photos, choose a layout, replace a cell, save -> ImageResultFragment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PinTuTest {
    private fun openCollage(): Triple<FragmentHostActivity, PinTuFragment, com.ixvofen.pelbeza.FakeGallery> {
        val (main, gallery) = AppDriver.startMain()
        // Each photo's name comes from its colour's int value, so the four names differ.
        for (color in intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW)) AppDriver.addPhoto(AppDriver.solid(color), "c$color")
        PinTuFragment.start(main)
        // The host is built from the intent that was actually started, so the page receives the
        // same arguments the app passes.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppDriver.idle()
        return Triple(host, host.supportFragmentManager.fragments.filterIsInstance<PinTuFragment>().single(), gallery)
    }

    /**
     * The collage view is the only child of collageContainer, and its own children are the cells.
     */
    private fun PinTuFragment.collage() = binding.collageContainer.getChildAt(0) as AbstractCollageView

    @Test
    fun collageIsComposedSavedAndShown() {
        val (host, page, gallery) = openCollage()
        // the picker lists the newest first: yellow, blue, green, red
        AppDriver.pick(host, 0, 1, 2)
        AppDriver.waitUntil { page.binding.collageContainer.childCount == 1 }
        // Three picked photos give six layout choices.
        assertEquals(6, page.viewModel.layoutItems.size)

        // Finds the horizontal three-image layout by its type rather than by a fixed position in
        // the list.
        val horizontal = page.viewModel.layoutItems.indexOfFirst { it.type == CollageLayoutType.THREE_IMAGE_HORIZONTAL }
        page.binding.recyclerView.scrollToPosition(horizontal)
        // Scrolling is not immediate, so the test waits until the holder is bound before clicking
        // it.
        AppDriver.waitUntil { page.binding.recyclerView.findViewHolderForAdapterPosition(horizontal) != null }
        page.binding.recyclerView.findViewHolderForAdapterPosition(horizontal)!!.itemView.performClick()
        AppDriver.idle()
        // a cell tapped takes a new photo: red into the first
        (page.collage().getChildAt(0)).performClick()
        // In newest-first order, index 3 is the red photo.
        AppDriver.pick(host, 3)
        assertEquals(1, page.binding.collageContainer.childCount)

        (page.binding.root as ViewGroup).getChildAt(1).performClick()
        AppDriver.waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        val saved = gallery.files().last()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(ImageResultFragment::class.java.name, next.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        // The started intent carries the saved file's absolute path as an extra.
        assertEquals(saved.absolutePath, next.getStringExtra(ObfuscateHelper.decode("", "")))

        val collage = BitmapFactory.decodeFile(saved.absolutePath)
        val y = collage.height / 2
        // Samples the middle row at one-sixth, one-half and five-sixths of the width; for a width
        // of 600 that is x = 100, 300 and 500, one point per cell.
        val colors = listOf(collage.width / 6, collage.width / 2, collage.width * 5 / 6).map { collage.getPixel(it, y) }
        // Red replaced yellow in the first cell, while blue and green keep their picked positions.
        listOf(Color.RED, Color.BLUE, Color.GREEN).zip(colors).forEach { (want, got) ->
            for (shift in intArrayOf(16, 8, 0)) {
                // Compares each 8-bit channel (red at shift 16, green at 8, blue at 0) within 24
                // levels to allow small colour changes from encoding and scaling, and reports the
                // pixel in hex on failure.
                assertEquals(Integer.toHexString(got), (want shr shift and 0xff).toDouble(), (got shr shift and 0xff).toDouble(), 24.0)
            }
        }
    }

    @Test
    fun twoPhotosOfferTheSideBySideAndTheStackedLayout() {
        val (_, page, gallery) = openCollage()
        // Calls buildLayouts directly with two gallery paths, without going through the picker.
        page.viewModel.buildLayouts(gallery.files().take(2).map { it.absolutePath })
        assertEquals(listOf(CollageLayoutType.TWO_IMAGE_HORIZONTAL, CollageLayoutType.TWO_IMAGE_VERTICAL), page.viewModel.layoutItems.map { it.type })
    }

    @Test
    fun aNewPickReplacesThePhotosAndTheirLayouts() {
        val (host, page, _) = openCollage()
        AppDriver.pick(host, 0, 1, 2)
        AppDriver.waitUntil { page.binding.collageContainer.childCount == 1 }
        page.pickImages()
        AppDriver.pick(host, 0, 1, 2, 3)
        AppDriver.idle()
        assertEquals(4, page.viewModel.imagePaths.size)
        // Four photos give five layouts, and these replace the six that the three-photo pick
        // produced.
        assertEquals(5, page.viewModel.layoutItems.size)
        AppDriver.waitUntil { page.binding.recyclerView.adapter!!.itemCount == 5 }
        page.showCollage()
        // showCollage rebuilds the collage, so the container still holds exactly one collage,
        // which now has four cells.
        assertEquals(1, page.binding.collageContainer.childCount)
        assertEquals(4, page.collage().childCount)
    }
}
