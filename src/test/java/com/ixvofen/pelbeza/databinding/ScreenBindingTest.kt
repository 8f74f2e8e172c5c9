/*
 * Opens pages in a FragmentHostActivity built from the intent the main activity started, and
 * checks their views by child index in the binding layout. The history page shows its empty hint
 * until TakeResultStore gets entries and it is resumed. It then lists a photo and a clip, shows a
 * duration only for the clip, and closes on its back arrow. On the camera page, the top bar opens
 * a ratio panel that sets the 9:16 ratio and closes. The timer panel is opened next, and the ratio
 * panel stays hidden.
 */
package com.ixvofen.pelbeza.databinding

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.FragmentHostActivity
import com.ixvofen.pelbeza.data.bean.TakeResultBean
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.ixvofen.pelbeza.module.AppDriver
import com.ixvofen.pelbeza.module.file_list.FileListFragment
import com.ixvofen.pelbeza.module.main.MainDataVm
import com.ixvofen.pelbeza.module.take1.Take1Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Screens driven by their data bindings show what their view models hold and send their clicks to the right handlers. */
@RunWith(RobolectricTestRunner::class)
class ScreenBindingTest {

    @Test
    fun historyScreenFollowsItsViewModel() {
        val (main, _) = AppDriver.startMain()
        // mTakeList is shared static state that outlives a test, so it is emptied before the page
        // first reads it.
        TakeResultStore.mTakeList.clear()
        FileListFragment.start(main)
        // FileListFragment.start only records an intent here; the host activity is built by hand
        // from it.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        AppDriver.idle()
        val page = host.get().supportFragmentManager.fragments.filterIsInstance<FileListFragment>().single()
        val root = page.binding.root as ViewGroup
        val emptyHint = root.getChildAt(2)
        assertEquals(View.VISIBLE, emptyHint.visibility)

        // A photo and a clip join the history while the page is away; it refreshes when it shows again.
        val photo = photoFile("a")
        // The second entry, the only one with a video path and a 65 000 ms time, is the clip.
        TakeResultStore.mTakeList.add(TakeResultBean(type = 299, imagePath = photo.path))
        TakeResultStore.mTakeList.add(TakeResultBean(type = 999, videoPath = "/sdcard/b.mp4", imagePath = photoFile("b").path, time = 65_000L))
        // Pausing and resuming the host makes the page read the store again.
        host.pause().resume()
        AppDriver.idle()
        assertEquals(View.GONE, emptyHint.visibility)
        val list = page.binding.recyclerView
        // The list adapter diffs off the main thread.
        AppDriver.waitUntil {
            // Each round measures and lays the list out at 1080 by 1920, so rows are bound as soon
            // as the diff result has arrived.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.childCount == 2
        }
        // Only the clip shows its duration; both show their picture.
        assertEquals(View.GONE, timeOf(list, 0).visibility)
        assertEquals(View.VISIBLE, timeOf(list, 1).visibility)
        // The pictures load asynchronously as well, so the test waits until both image views hold
        // a drawable.
        AppDriver.waitUntil { (0..1).all { imageOf(list, it).drawable != null } }

        // The back arrow closes the page.
        root.getChildAt(0).performClick()
        AppDriver.idle()
        assertTrue(host.get().isFinishing)
    }

    @Test
    fun cameraTopBarOpensTheRatioAndTimerPanels() {
        val (main, _) = AppDriver.startMain()
        Take1Fragment.launch(main, 299)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        AppDriver.idle()
        val page = host.get().supportFragmentManager.fragments.filterIsInstance<Take1Fragment>().single()
        val topBar = page.binding.topLayout
        // The ratio panel and the timer panel are the third and fourth children of centerLayout,
        // and both start hidden.
        val ratioPanel = page.binding.centerLayout.getChildAt(2) as ViewGroup
        val timerPanel = page.binding.centerLayout.getChildAt(3) as ViewGroup
        assertEquals(View.GONE, ratioPanel.visibility)

        // Child 1 of the top bar opens the ratio panel, and child 3 opens the timer panel.
        topBar.getChildAt(1).performClick()
        AppDriver.idle()
        assertEquals(View.VISIBLE, ratioPanel.visibility)
        ratioPanel.getChildAt(1).performClick()
        AppDriver.idle()
        // The view model holds the very ratio object that MainDataVm exposes, so identity is
        // checked.
        assertSame(MainDataVm.ratio9x16, page.takeViewModel.captureRatio.value)
        assertEquals(View.GONE, ratioPanel.visibility)

        topBar.getChildAt(3).performClick()
        AppDriver.idle()
        assertEquals(View.VISIBLE, timerPanel.visibility)
        // Opening the timer panel leaves the ratio panel hidden.
        assertEquals(View.GONE, ratioPanel.visibility)
    }

    private fun timeOf(list: RecyclerView, position: Int): View =
        (list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup).getChildAt(1)

    private fun imageOf(list: RecyclerView, position: Int): ImageView =
        (list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup).getChildAt(0) as ImageView

    private fun photoFile(name: String): File {
        // Each photo is a 60 by 60 red JPEG in the app's files directory, so the list has a real
        // picture to decode.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "$name.jpg")
        file.outputStream().use { AppDriver.solid(Color.RED).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }
}
