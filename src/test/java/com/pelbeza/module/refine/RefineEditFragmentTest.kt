/*
 * Drives RefineEditFragment inside a real MainActivity, with native graphics and GLES 2 reported.
 * One test walks presets, filters and beauty options, checking which GPUImage filter the preview
 * holds. The other adds, edits, reorders and deletes stickers, imports one from the gallery,
 * brings one back from RefineStickerCenterFragment and exports the result. Both open the editor on
 * a cache photo with the first catalog template. Both let idle or waitFor settle list loading
 * before they read adapter counts.
 */
package com.pelbeza.module.refine

import android.content.ContentValues
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.ixvofen.pelbeza.FakeGallery
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.ImageSelector
import com.luck.picture.lib.basic.PictureSelectorDialog
import standin.DeviceMediaGrid
import com.ixvofen.pelbeza.module.main.MainActivity
import com.ixvofen.pelbeza.module.template.TemplateCatalog
import com.pelbeza.module.refine.EditingTestKit.allowGl
import com.pelbeza.module.refine.EditingTestKit.app
import com.pelbeza.module.refine.EditingTestKit.idle
import com.pelbeza.module.refine.EditingTestKit.photo
import com.pelbeza.module.refine.EditingTestKit.waitFor
import com.xiaopo.flying.sticker.StickerView
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Presets, stickers (with the sticker-shop round trip) and export of RefineEditFragment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RefineEditFragmentTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        // GL support is reported first, so a GPUImageView created at any later step sees GLES 2.
        allowGl()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private fun <T : View> view(id: Int): T = main.findViewById(id)
    /**
     * Whatever fragment currently fills the content container. After navigation this can be the
     * shop instead of the editor.
     */
    private fun page() = main.supportFragmentManager.findFragmentById(R.id.content_layout)
    private fun RecyclerView.click(position: Int) {
        // A RecyclerView creates view holders only after a layout pass. Measuring and laying it
        // out at 1080x600 gives the early positions holders that can be clicked.
        measure(0, 0); layout(0, 0, 1080, 600)
        // The !! fails the test if that position falls outside the laid-out area.
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun openEditor(): RefineEditFragment {
        RefineEditFragment.open(main, photo().absolutePath, TemplateCatalog.templates.first())
        idle()
        return page() as RefineEditFragment
    }

    @Test
    fun presetsGoToTheRenderingView() {
        val editor = openEditor()
        // The template travels next to the photo path (two keys), so the editor stays open with both.
        assertTrue(editor.isResumed)
        val image = view<GPUImageView>(R.id.refine_image)
        // The template list offers six presets.
        assertEquals(6, view<RecyclerView>(R.id.refine_template_list).adapter!!.itemCount)

        view<RecyclerView>(R.id.refine_template_list).click(0)
        // Choosing a preset puts a GPUImageFilterGroup on the preview.
        assertTrue(image.filter is GPUImageFilterGroup)

        // Tab 2 shows the filter list. Choosing item 1 must install a different filter object, not
        // change the previous one in place.
        view<CommonTabLayout>(R.id.refine_main_tabs).currentTab = 2
        val before = image.filter
        view<RecyclerView>(R.id.refine_filter_list).click(1)
        assertNotSame(before, image.filter)

        val options = view<LinearLayout>(R.id.refine_beauty_options)
        val seek = view<SeekBar>(R.id.refine_beauty_seek)
        assertEquals(5, options.childCount)
        // Option 1, whitening per the comment below, shows the seek bar and sets a brightness
        // filter.
        options.getChildAt(1).performClick(); idle()
        assertEquals(View.VISIBLE, seek.visibility)
        assertTrue(image.filter is GPUImageBrightnessFilter)
        // Calls the listener directly with fromUser true, as a drag would, so 40 is stored for
        // this option.
        shadowOf(seek).onSeekBarChangeListener.onProgressChanged(seek, 40, true)
        // Option 4 switches to bulge distortion, and the bar shows that option's own strength, 0.
        options.getChildAt(4).performClick(); idle()
        assertTrue(image.filter is GPUImageBulgeDistortionFilter)
        assertEquals(0, seek.progress)
        // Back on whitening, the bar shows the strength chosen before.
        options.getChildAt(1).performClick(); idle()
        assertEquals(40, seek.progress)
        // Option 0 hides the bar again.
        options.getChildAt(0).performClick(); idle()
        assertEquals(View.GONE, seek.visibility)
    }

    @Test
    fun stickersFromTheAppAndTheShopAreEditedAndExported() {
        openEditor()
        val stickerView = view<StickerView>(R.id.refine_sticker_view)
        val types = view<RecyclerView>(R.id.refine_sticker_types)
        val stickers = view<RecyclerView>(R.id.refine_stickers)
        // Both lists load in the background. Position 0 of the sticker list is the import cell
        // used further down, and it is part of the count of 7.
        waitFor("sticker types") { types.adapter!!.itemCount == 4 && stickers.adapter!!.itemCount == 7 }

        // Position 1 is the first app sticker; it lands on the sticker view as the current
        // sticker.
        stickers.click(1)
        waitFor("first sticker") { stickerView.stickerCount == 1 }
        // A down and an up at the sticker's centre act as a tap that selects it and shows the
        // sticker menu.
        val at = stickerView.currentSticker!!.center()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            stickerView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, at.x, at.y, 0))
        }
        assertEquals(View.VISIBLE, view<View>(R.id.refine_sticker_menu).visibility)
        // Mirror flips the current sticker, and copy adds a duplicate that becomes the current
        // sticker.
        view<View>(R.id.refine_sticker_mirror).performClick()
        assertTrue(stickerView.currentSticker!!.isFlippedHorizontally)
        view<View>(R.id.refine_sticker_copy).performClick()
        assertEquals(2, stickerView.stickerCount)
        val copy = stickerView.currentSticker
        // The layer controls move the current sticker: bottom puts it first in getStickers(), top
        // puts it last.
        view<View>(R.id.refine_sticker_layer).performClick()
        view<View>(R.id.refine_layer_bottom).performClick()
        assertSame(copy, stickerView.getStickers().first())
        view<View>(R.id.refine_layer_top).performClick()
        assertSame(copy, stickerView.getStickers().last())
        // Delete removes the current sticker, the copy, and leaves the original.
        view<View>(R.id.refine_sticker_delete).performClick()
        assertEquals(1, stickerView.stickerCount)

        // The first cell imports one of the user's own pictures as a sticker.
        FakeGallery.install()
        // A MediaStore row pointing at a 30x30 photo gives the picker one image. The permissions
        // are granted up front.
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.MediaColumns.DATA, photo("own.png", 30, 30).absolutePath) })
        shadowOf(app).grantPermissions(*ImageSelector.getPermissions())
        stickers.click(0)
        // The picker dialog's root view is a DeviceMediaGrid. Its single cell is the inserted
        // photo, and confirming adds that photo as the second sticker.
        val grid = (main.supportFragmentManager.findFragmentByTag(PictureSelectorDialog.TAG) as PictureSelectorDialog).requireView() as DeviceMediaGrid
        grid.cells.single().performClick()
        grid.confirmButton.performClick()
        waitFor("own sticker") { stickerView.stickerCount == 2 }

        // The shop: a category, then one of its stickers, comes back into the editor.
        view<View>(R.id.refine_sticker_shop_action).performClick(); idle()
        val shop = page() as RefineStickerCenterFragment
        val categories = view<RecyclerView>(R.id.refine_center_categories)
        waitFor("shop categories") { categories.adapter!!.itemCount == 3 }
        categories.click(1)
        val list = view<RecyclerView>(R.id.refine_center_sticker_list)
        waitFor("shop stickers") { list.adapter!!.itemCount == 6 }
        // Choosing a shop sticker removes the shop and puts the editor back in the container.
        list.click(2)
        assertFalse(shop.isAdded)
        assertTrue(page() is RefineEditFragment)
        // Looked up again because the editor shown now has a new view. That view holds only the
        // shop sticker, not the two placed earlier.
        val back = view<StickerView>(R.id.refine_sticker_view)
        waitFor("shop sticker") { back.stickerCount == 1 }
        // Category position 1 and list position 2 are expected to lead to the file
        // stickers/2/3.png.
        assertTrue(back.getStickers().single().sourcePath!!.endsWith("stickers/2/3.png"))

        // Export from the saving call on (GPUImageView.capture() needs GL): the composite opens the result page.
        val save = RefineEditFragment::class.java.getDeclaredMethod("saveExportedImage").apply { isAccessible = true }
        save.invoke(page())
        // Export starts RefineResultActivity. Its intent carries a single extra, the path of the
        // exported file, which must exist and not be empty.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(RefineResultActivity::class.java.name, next.component!!.className)
        val exported = File(next.extras!!.getString(next.extras!!.keySet().single())!!)
        assertTrue(exported.isFile && exported.length() > 0)
    }
}
