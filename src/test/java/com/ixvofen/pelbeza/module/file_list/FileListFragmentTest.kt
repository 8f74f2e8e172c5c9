/*
 * Fills TakeResultStore's history with two JPEG entries, opens FileListFragment from the home page
 * and checks that the grid shows both. Tapping the second cell must open ShowFragment positioned
 * at index 1, in its view model and in its pager alike.
 */
package com.ixvofen.pelbeza.module.file_list

import com.ixvofen.pelbeza.Pages
import com.ixvofen.pelbeza.data.bean.TakeResultBean
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.ixvofen.pelbeza.module.show.ShowFragment
import com.otaliastudios.cameraview.CameraResults
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

// The history grid; a tap opens the viewer at that item
@RunWith(RobolectricTestRunner::class)
class FileListFragmentTest {

    @Test
    fun gridListsHistoryAndOpensTappedItem() {
        val cache = RuntimeEnvironment.getApplication().cacheDir
        // The history list is shared, so it is cleared first to keep leftover entries from
        // changing the expected count of 2.
        TakeResultStore.mTakeList.clear()
        listOf("a", "b").forEach {
            // Each entry points at a real JPEG file in the cache directory made by
            // CameraResults.jpeg.
            TakeResultStore.addToHis(TakeResultBean(type = 299, cameraType = 689, imagePath = CameraResults.jpeg(File(cache, "$it.jpg")).path))
        }
        val home = Pages.home()
        FileListFragment.start(home)
        val page: FileListFragment = Pages.page(home)
        val grid = page.binding.recyclerView
        assertEquals(2, grid.adapter!!.itemCount)

        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val viewer: ShowFragment = Pages.page(page.requireActivity())
        // The tapped position 1 reaches the viewer both as the model's index and as the pager's
        // current item.
        assertEquals(1, viewer.viewModel.index.value)
        assertEquals(1, viewer.binding.viewPager.currentItem)
    }
}
