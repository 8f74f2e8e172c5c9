/*
 * Runs the sticker feature's photo pick. A MediaStore entry with a single photo is inserted into
 * FakeGallery and ImageSelector's permissions are granted. The select button then opens a dialog
 * whose view is a DeviceMediaGrid. Picking the single cell and confirming must start
 * FragmentHostActivity for XiutuFragment, with a path to a copy of the photo in the cache
 * directory. The copy must hold the original bytes and have a name ending in the display name, and
 * XiutuFragment must load that path into its view model.
 */
package com.ixvofen.pelbeza.module.sticker

import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.DialogFragment
import com.ahzy.base.arch.FragmentHostActivity
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.FakeGallery
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.module.main.MainActivity
import com.pelbeza.module.xiutu.XiutuFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.DeviceMediaGrid
import java.io.File

/** StickerFeatureFragment.open — the picked photo is copied to the cache and opened in Xiutu. */
@RunWith(RobolectricTestRunner::class)
class StickerFeatureFragmentTest {
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun pickedPhotoOpensInXiutu() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        FakeGallery.install()
        val photo = main.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, "photo.jpg") })!!
        // The bytes are only compared, never decoded, so four arbitrary bytes are enough.
        val bytes = byteArrayOf(1, 2, 3, 4)
        main.contentResolver.openOutputStream(photo)!!.use { it.write(bytes) }
        shadowOf(main.application).grantPermissions(*ImageSelector.permissions)

        StickerFeatureFragment.open(main)
        idle()
        main.findViewById<View>(R.id.sticker_select).performClick()
        idle()
        // The picker is expected to be the only DialogFragment shown.
        val grid = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView() as DeviceMediaGrid
        grid.cells.single().performClick()
        grid.confirmButton.performClick()
        idle()

        val xiutu = shadowOf(main).nextStartedActivity
        assertEquals(XiutuFragment::class.java.name, xiutu.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        val copy = File(xiutu.getStringExtra(ObfuscateHelper.decode("", ""))!!)
        // The copy sits directly in the cache directory, not in a subfolder.
        assertEquals(main.cacheDir, copy.parentFile)
        // endsWith allows a prefix before the display name, and the assertion message shows the
        // actual name.
        assertTrue(copy.name, copy.name.endsWith("photo.jpg"))
        assertArrayEquals(bytes, copy.readBytes())
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, xiutu).setup().get()
        idle()
        val page = host.supportFragmentManager.fragments.filterIsInstance<XiutuFragment>().single()
        // The page built from the same intent must read that path from its arguments.
        assertEquals(copy.path, page.viewModel.path.value)
    }
}
