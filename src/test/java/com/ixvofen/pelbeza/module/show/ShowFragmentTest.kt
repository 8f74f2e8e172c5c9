/*
 * Puts two JPEG results into TakeResultStore, opens ShowFragment at index 1 and works on the item
 * at that position in its ViewPager. Tapping down copies that file into FakeGallery. Tapping
 * delete removes the file and its history entry, leaving only the first result. Storage
 * permissions for both the older and the newer Android permission models are granted before the
 * page opens.
 */
package com.ixvofen.pelbeza.module.show

import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import com.ixvofen.pelbeza.FakeGallery
import com.ixvofen.pelbeza.Pages
import com.ixvofen.pelbeza.module.AppDriver
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.data.bean.TakeResultBean
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.otaliastudios.cameraview.CameraResults
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// The viewer saves the shown item to the gallery again and deletes it with its file
@RunWith(RobolectricTestRunner::class)
class ShowFragmentTest {

    @Test
    fun savesAgainAndDeletes() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val gallery = FakeGallery.install()
        TakeResultStore.mTakeList.clear()
        val files = listOf("a", "b").map { CameraResults.jpeg(File(app.cacheDir, "$it.jpg")) }
        // Both entries share type 299 and camera type 689, so only the image path tells them
        // apart.
        files.forEach { TakeResultStore.addToHis(TakeResultBean(type = 299, cameraType = 689, imagePath = it.path)) }
        val home = Pages.home()
        ShowFragment.navigate(home, 1)
        val page: ShowFragment = Pages.page(home)
        // The pager's first child is its internal RecyclerView, and position 1 is the item that
        // navigate opened.
        val item = (page.binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView

        item.findViewById<android.view.View>(R.id.down).performClick()
        AppDriver.waitUntil { gallery.files().isNotEmpty() }
        // The gallery copy must have the same byte length as the second file.
        assertEquals(files[1].length(), gallery.files().single().length())

        item.findViewById<android.view.View>(R.id.delete).performClick()
        // Polls until the second file is gone, and then checks that its history entry went with
        // it.
        AppDriver.waitUntil { !files[1].exists() }
        assertEquals(files[0].path, TakeResultStore.mTakeList.single().imagePath)
    }
}
