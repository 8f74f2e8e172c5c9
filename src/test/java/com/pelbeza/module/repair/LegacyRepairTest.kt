/*
 * Drives the old-photo repair flow under Robolectric with native graphics, so that real pixels can
 * be read back. The first test adds a generated low-contrast photo, picks it from the repair page
 * and waits for the result page to show the repaired image. It then checks the loading view, the
 * quality seek bar, the upload count on StandInServers.repair and the restored channel range. The
 * second test opens the result page on a text file and checks that the wait ends without an image.
 * StandInServers.start() runs before every test.
 */
package com.pelbeza.module.repair

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.module.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServers

/** Old-photo repair: pick, compress, token, upload, repair by the stand-in service, shown over the original. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyRepairTest {
    @Before
    fun servers() = StandInServers.start()

    @Test
    fun repairedPhotoIsShownOverTheOriginal() {
        val (main, _) = AppDriver.startMain()
        // a faded, yellowed photo: every channel stays within a narrow band
        val faded = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888)
        // At x = 0 a pixel is (150, 130, 90) and at x = 79 it is (189, 169, 129), so each channel
        // spans only 39 levels and red leads blue by 60 everywhere: the cast the repair must
        // remove.
        for (x in 0 until 80) for (y in 0 until 60) faded.setPixel(x, y, Color.rgb(150 + x / 2, 130 + x / 2, 90 + x / 2))
        AppDriver.addPhoto(faded, "old")
        // Counted before the flow so that the check below sees exactly one new upload, whatever
        // was stored earlier.
        val uploadsBefore = StandInServers.repair.stored.size

        LegacyRepairFragment.showRepairPage(main)
        AppDriver.idle()
        main.findViewById<View>(R.id.repair_select).performClick()
        AppDriver.pick(main, 0)
        assertTrue(AppDriver.content(main) is LegacyRepairResultFragment)

        val result = main.findViewById<ImageView>(R.id.repair_result_image)
        // Repair finishes asynchronously, so the test polls until the image is shown instead of
        // idling once.
        AppDriver.waitUntil { result.visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.repair_loading).visibility)
        val seekBar = main.findViewById<SeekBar>(R.id.repair_quality_seekbar)
        assertTrue(seekBar.isEnabled)
        assertEquals(100, seekBar.progress)
        assertEquals(uploadsBefore + 1, StandInServers.repair.stored.size)

        // the repaired photo has its full contrast back in each channel and no cast
        val repaired = (result.drawable as BitmapDrawable).bitmap
        assertEquals(80, repaired.width)
        val left = repaired.getPixel(2, 30)
        val right = repaired.getPixel(77, 30)
        // Shifts 16, 8 and 0 take the red, green and blue bytes. Every channel must fall below 40
        // at the left edge and rise above 215 at the right, so each is stretched to nearly 0-255
        // and none dominates. The pixel in hex is the failure message.
        for (shift in intArrayOf(16, 8, 0)) {
            assertTrue(Integer.toHexString(left), (left shr shift and 0xff) < 40)
            assertTrue(Integer.toHexString(right), (right shr shift and 0xff) > 215)
        }
    }

    @Test
    fun aFileThatIsNoImageEndsTheWaitWithoutAResult() {
        val (main, _) = AppDriver.startMain()
        // The file holds plain text, so no bitmap can be decoded from it; launching the result
        // page directly bypasses the repair page and the picker.
        LegacyRepairResultFragment.launch(main, main.cacheDir.resolve("broken.jpg").apply { writeText("no image") }.path)
        AppDriver.idle()
        val loading = main.findViewById<View>(R.id.repair_loading)
        AppDriver.waitUntil { loading.visibility == View.GONE }
        // The image view is still in its hidden INVISIBLE state, so the failed decode never made
        // it visible.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.repair_result_image).visibility)
        assertTrue(!main.findViewById<SeekBar>(R.id.repair_quality_seekbar).isEnabled)
    }
}
