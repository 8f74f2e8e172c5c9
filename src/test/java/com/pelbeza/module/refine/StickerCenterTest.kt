/*
 * Covers RefineStickerCenterFragment and the StickerCenterEditFragment it leads to. With one
 * gallery photo in place, choosing a category and then a sticker opens the photo picker.
 * Confirming the photo opens the editor with both the photo and the sticker, and the editor's save
 * writes a composite into the gallery. A second test queries the repository built by
 * ApiServiceBuilder directly for its categories and its stickers by type.
 */
package com.pelbeza.module.refine

import android.content.ContentValues
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixvofen.pelbeza.FakeGallery
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.module.main.MainActivity
import com.luck.picture.lib.basic.PictureSelectorDialog
import com.pelbeza.module.refine.EditingTestKit.app
import com.pelbeza.module.refine.EditingTestKit.idle
import com.pelbeza.module.refine.EditingTestKit.photo
import com.pelbeza.module.refine.EditingTestKit.waitFor
import com.xiaopo.flying.sticker.StickerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.DeviceMediaGrid

/** The sticker center on its own (recommended, categories, stickers) and the sticker editor it leads to. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerCenterTest {

    private fun RecyclerView.click(position: Int) {
        // Laid out at 1080x1200 so the cells clicked in this test get view holders.
        measure(0, 0); layout(0, 0, 1080, 1200)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun aStickerOnAPickedPhotoIsSavedToTheGallery() {
        val gallery = FakeGallery.install()
        val picked = photo("beach.png", 120, 80)
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.MediaColumns.DATA, picked.absolutePath) })
        shadowOf(app).grantPermissions(*ImageSelector.getPermissions())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        RefineStickerCenterFragment.open(main, true); idle()
        val random = main.findViewById<RecyclerView>(R.id.refine_center_random)
        val categories = main.findViewById<RecyclerView>(R.id.refine_center_categories)
        // Both lists load in the background. The center is ready once it shows 8 recommended
        // stickers and 3 categories.
        waitFor("recommended and categories") { random.adapter!!.itemCount == 8 && categories.adapter!!.itemCount == 3 }
        categories.click(2)
        // Picking a category hides the home section, and the list then fills with that category's
        // six stickers.
        assertEquals(View.GONE, main.findViewById<View>(R.id.refine_center_home).visibility)
        val list = main.findViewById<RecyclerView>(R.id.refine_center_sticker_list)
        waitFor("stickers of the type") { list.adapter!!.itemCount == 6 }
        // Choosing a sticker opens the picture picker before any editor appears.
        list.click(0)

        val dialog = main.supportFragmentManager.findFragmentByTag(PictureSelectorDialog.TAG) as PictureSelectorDialog
        val grid = dialog.requireView() as DeviceMediaGrid
        grid.cells.single().performClick()
        // Confirming the one photo replaces the center with StickerCenterEditFragment.
        grid.confirmButton.performClick(); idle()

        val editor = main.supportFragmentManager.findFragmentById(R.id.content_layout) as StickerCenterEditFragment
        val stickerView = main.findViewById<StickerView>(R.id.sticker_edit_view)
        // The picked photo and the chosen sticker travel under separate keys, so both arrive.
        waitFor("the chosen sticker") { stickerView.stickerCount == 1 }
        assertTrue(stickerView.getStickers().single().sourcePath!!.endsWith("stickers/3/1.png"))
        assertTrue(editor.isResumed)
        val types = main.findViewById<RecyclerView>(R.id.sticker_edit_types)
        waitFor("sticker types") { types.adapter!!.itemCount == 4 }

        main.findViewById<View>(R.id.sticker_edit_save).performClick(); idle()
        // The last gallery file is the composite, a new file rather than the picked photo. Its
        // width equals the sticker view's width.
        val saved = gallery.files().last()
        assertTrue(saved != picked)
        val composite = BitmapFactory.decodeFile(saved.absolutePath)
        assertEquals(stickerView.width, composite.width)
    }

    @Test
    fun anUnknownStickerTypeHasNoStickers() = runBlocking {
        // Built directly, without any page; the calls below suspend, so the test body runs inside
        // runBlocking.
        val repository = ApiServiceBuilder().build()
        // Category ids are 1 to 3, and type 9 has no stickers. Every sticker of type 1 is a local
        // file tagged with type 1.
        assertEquals(listOf(1L, 2L, 3L), repository.categories().map { it.id })
        assertTrue(repository.stickers(9L).isEmpty())
        assertTrue(repository.stickers(1L).all { java.io.File(it.url!!).isFile && it.resourceTypeId == 1L })
    }
}
