/*
 * Loads a photo into AddBgFragment, sometimes with a scene drawable, and checks the cut-out its
 * view model produces. Without a scene the person must sit on plain blue and appear in imgHead,
 * and saving must add a history entry whose file keeps that blue. With a scene the result takes
 * the scene's size, leaves the scene's corner untouched and places the person bottom-centre.
 * Native graphics mode is used so the pixel reads are real.
 */
package com.ixvofen.pelbeza.module.take3.result

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.ixvofen.pelbeza.Pages
import com.ixvofen.pelbeza.module.AppDriver
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.otaliastudios.cameraview.CameraResults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddBgFragmentTest {
    /**
     * A getter, so each access reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun clearHistory() = TakeResultStore.mTakeList.clear()

    /**
     * Counts a pixel as part of the red person when its red channel is above 150 and its blue is
     * below 100, which tolerates blending at the edges.
     */
    private fun red(c: Int) = Color.red(c) > 150 && Color.blue(c) < 100

    // The person is cut out onto blue, shown, and saved into the history
    @Test
    fun cutOutOnBlueIsShownAndSaved() {
        val home = Pages.home()
        AddBgFragment.load(home, CameraResults.jpeg(File(app.cacheDir, "p.jpg")).path)
        val page: AddBgFragment = Pages.page(home)
        AppDriver.waitUntil { page.viewModel.resultBitmap.value != null }

        val cut = page.viewModel.resultBitmap.value!!
        // The image view must show the very bitmap that the view model holds.
        assertSame(cut, (page.binding.imgHead.drawable as BitmapDrawable).bitmap)
        // The corner pixel must be exactly blue, while the point at (32, 24) must be part of the
        // red person.
        assertEquals(Color.BLUE, cut.getPixel(1, 1))
        assertTrue(red(cut.getPixel(32, 24)))

        // Calls the save handler directly, with a new View.
        page.onSaveClick(View(page.requireContext()))
        AppDriver.waitUntil { TakeResultStore.mTakeList.isNotEmpty() }
        val bean = TakeResultStore.mTakeList.single()
        // Compares type and camera type as one pair: 299 and 789.
        assertEquals(299 to 789, bean.type to bean.cameraType)
        val saved = BitmapFactory.decodeFile(bean.imagePath).getPixel(1, 1)
        // The saved file's corner must stay close to pure blue (blue above 240, red below 16),
        // which allows for small changes when the file is encoded.
        assertTrue(Color.blue(saved) > 240 && Color.red(saved) < 16)
    }

    // with a scene: the cut-out stands bottom-centre on the scene picture, the rest of the scene stays
    @Test
    fun cutOutStandsOnTheScene() {
        val home = Pages.home()
        AddBgFragment.load(home, CameraResults.jpeg(File(app.cacheDir, "p.jpg")).path, R.drawable.all1)
        val page: AddBgFragment = Pages.page(home)
        AppDriver.waitUntil { page.viewModel.resultBitmap.value != null }

        // Copies to ARGB_8888 so that pixel values compare in the same format as the result.
        val scene = BitmapFactory.decodeResource(app.resources, R.drawable.all1).copy(Bitmap.Config.ARGB_8888, false)
        val result = page.viewModel.resultBitmap.value!!
        // The result takes the scene's width and height.
        assertEquals(scene.width to scene.height, result.width to result.height)
        assertEquals(scene.getPixel(0, 0), result.getPixel(0, 0))
        // Person height is the smaller of 48/64 of 62% of the scene width and 92% of the scene
        // height. For a 1000x800 scene, 620*48/64 = 465 against 736, so it is 465.
        val personHeight = minOf(48 * (scene.width * 0.62f).toInt() / 64, (scene.height * 0.92f).toInt())
        // Samples at the horizontal centre, half the person's height above the bottom; for the
        // 1000x800 example that is (500, 568).
        assertTrue(red(result.getPixel(result.width / 2, result.height - personHeight / 2)))
    }
}
