/*
 * Opens RefineResultActivity the way the app does, through start on a caller activity, after
 * device-like storage is set before each test. The first test covers download, HD download,
 * history and share. It checks that the gallery keeps one copy, the history holds one entry and
 * the share stream names the gallery file. The second test checks that a path with no file is
 * neither shared nor saved.
 */
package com.pelbeza.module.refine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.ixvofen.pelbeza.FakeGallery
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.ixvofen.pelbeza.module.main.MainDataVm
import com.pelbeza.module.refine.EditingTestKit.app
import com.pelbeza.module.refine.EditingTestKit.idle
import com.pelbeza.module.refine.EditingTestKit.photo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The result page's download (after the ad), HD download, history and share. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RefineResultActivityTest {

    @Before
    fun deviceStorage() = EditingTestKit.deviceStorage()

    /**
     * start only records an intent on the caller. The activity under test is built from that
     * recorded intent, so it receives the same extras a real launch would.
     */
    private fun open(path: String): RefineResultActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        RefineResultActivity.start(caller, path)
        return Robolectric.buildActivity(RefineResultActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    @Test
    fun downloadHistoryAndShareTheEditedPhoto() {
        val gallery = FakeGallery.install()
        val edited = photo("edited.png")
        val page = open(edited.absolutePath)
        // The ad view starts hidden, and the download below completes on the next idle.
        assertEquals(View.GONE, page.findViewById<View>(R.id.refine_result_ad).visibility)

        page.findViewById<View>(R.id.refine_result_download).performClick(); idle()
        // single() requires exactly one new gallery file.
        val saved = gallery.files().single()
        assertTrue(saved.length() > 0)
        // HD download of the same photo keeps the copy already in the gallery.
        page.findViewById<View>(R.id.refine_result_hd_download).performClick(); idle()
        assertEquals(1, gallery.files().size)

        // Album pressed twice still records one history entry for this path, with TYPE_IMAGE and
        // CODE_589.
        page.findViewById<View>(R.id.refine_result_album).performClick()
        page.findViewById<View>(R.id.refine_result_album).performClick()
        val recorded = TakeResultStore.mTakeList.filter { it.imagePath == edited.absolutePath }
        assertEquals(1, recorded.size)
        assertEquals(MainDataVm.TYPE_IMAGE, recorded[0].type)
        assertEquals(MainDataVm.CODE_589, recorded[0].cameraType)

        page.findViewById<View>(R.id.refine_result_share).performClick()
        val chooser = shadowOf(page).nextStartedActivity
        // Share starts a chooser that wraps an ACTION_SEND intent. Its stream URI ends in the
        // gallery file's name, so the saved copy is shared, not the cache file.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(saved.name, stream.lastPathSegment)
    }

    @Test
    fun aMissingPhotoIsNeitherSharedNorSaved() {
        val gallery = FakeGallery.install()
        val page = open(File(app.cacheDir, "gone.png").absolutePath)
        page.findViewById<View>(R.id.refine_result_share).performClick()
        // Nothing was started, so share stopped at the missing file. The HD download below must
        // also leave the gallery empty.
        assertEquals(null, shadowOf(page).nextStartedActivity)
        page.findViewById<View>(R.id.refine_result_hd_download).performClick()
        assertTrue(gallery.files().isEmpty())
    }
}
