/*
 * Launches ResultActivity with a file path and a video flag and calls onClickSave. The file is
 * copied into FakeGallery, and a history entry points at that gallery copy. With the flag false
 * the entry has type 299, camera type 589 and an imagePath. With the flag true it has type 999 and
 * a videoPath, and the byte length is kept.
 */
package com.ixvofen.pelbeza.module.take2.result

import android.view.View
import com.ixvofen.pelbeza.FakeGallery
import com.ixvofen.pelbeza.Pages
import com.ixvofen.pelbeza.module.AppDriver
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.otaliastudios.cameraview.CameraResults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResultActivityTest {
    /**
     * A getter, so each access reads the cache directory of the current test's application.
     */
    private val cache get() = RuntimeEnvironment.getApplication().cacheDir

    @Before
    fun clearHistory() = TakeResultStore.mTakeList.clear()

    // The result page saves the (beautified) photo to the gallery and the history
    @Test
    fun savesPhotoToGalleryAndHistory() {
        val gallery = FakeGallery.install()
        val home = Pages.home()
        ResultActivity.launch(home, CameraResults.jpeg(File(cache, "r.jpg")).path, false)
        val page: ResultActivity = Pages.next(home)

        // Calls the click handler directly, with a new View as the clicked view.
        page.onClickSave(View(page))
        AppDriver.waitUntil { TakeResultStore.mTakeList.isNotEmpty() }

        val bean = TakeResultStore.mTakeList.single()
        assertEquals(299, bean.type)
        assertEquals(589, bean.cameraType)
        // The history entry points at the gallery copy, not at the source file in the cache.
        assertEquals(gallery.files().single().path, bean.imagePath)
        assertTrue(gallery.files().single().length() > 0)
    }

    @Test
    fun savesVideoToGalleryAndHistory() {
        val gallery = FakeGallery.install()
        val home = Pages.home()
        // Writes bytes 0 to 31, so the length check catches an empty or truncated copy.
        val video = File(cache, "v.mp4").apply { writeBytes(ByteArray(32) { it.toByte() }) }
        ResultActivity.launch(home, video.path, true)
        val page: ResultActivity = Pages.next(home)

        page.onClickSave(View(page))
        AppDriver.waitUntil { TakeResultStore.mTakeList.isNotEmpty() }

        val bean = TakeResultStore.mTakeList.single()
        assertEquals(999, bean.type)
        assertEquals(gallery.files().single().path, bean.videoPath)
        assertEquals(32L, gallery.files().single().length())
    }
}
