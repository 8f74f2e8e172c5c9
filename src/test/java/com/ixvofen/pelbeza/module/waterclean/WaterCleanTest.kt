/*
 * Tests WaterCleanFragment against StandInServers, which are started before each test. openPage
 * puts text on the system clipboard and presses paste, which fills the URL field with the link
 * found in that text, or with nothing. Parsing a published link must open AnalysisVideoFragment,
 * whose player URL serves the exact published bytes. Saving must then return to the paste page and
 * add one history entry that holds the video file. Text without a link, and a link to nothing,
 * each raise one toast and leave the paste page in place.
 */
package com.ixvofen.pelbeza.module.waterclean

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.ixvofen.pelbeza.module.AppDriver
import com.ixvofen.pelbeza.module.main.MainActivity
import com.video.player.lib.view.VideoPlayerTrackView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServers

/** Watermark-free video: paste a share text, parse the link (stand-in parser), play, save to the gallery and history. */
@RunWith(RobolectricTestRunner::class)
class WaterCleanTest {
    /**
     * A fixed header followed by 2000 bytes that count up and wrap at 256. The tests compare the
     * bytes exactly after they have gone through the server and the save.
     */
    private val clip = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112) + ByteArray(2000) { it.toByte() }

    @Before
    fun servers() = StandInServers.start()

    private fun openPage(text: String): MainActivity {
        val (main, _) = AppDriver.startMain()
        WaterCleanFragment.start(main)
        AppDriver.idle()
        // The clipboard is filled after the page is shown; paste reads it only when clicked.
        main.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(null, text))
        main.findViewById<View>(R.id.water_paste).performClick()
        return main
    }

    @Test
    fun sharedVideoIsParsedPlayedAndSaved() {
        val link = StandInServers.videoLinks.publish(clip, "video/mp4")
        val main = openPage("Look at this $link and share it")
        // Paste keeps just the link and drops the words around it.
        assertEquals(link, main.findViewById<EditText>(R.id.water_url).text.toString())
        main.findViewById<View>(R.id.water_parse).performClick()
        // Parsing has not produced the analysis page after one idle, so waitUntil repeats until it
        // has. The final idle lets the new page set up its views.
        AppDriver.waitUntil { AppDriver.content(main) is AnalysisVideoFragment }
        AppDriver.idle()

        val player = main.findViewById<VideoPlayerTrackView>(R.id.analysis_video)
        assertArrayEquals(clip, StandInServers.videoLinks.video(player.url!!))
        assertTrue(player.url!!.startsWith(StandInServers.videoLinks.url))

        // Emptied here so single() below finds exactly the entry this save adds.
        TakeResultStore.mTakeList.clear()
        main.findViewById<View>(R.id.analysis_save).performClick()
        AppDriver.waitUntil { AppDriver.content(main) is WaterCleanFragment }
        val saved = TakeResultStore.mTakeList.single()
        assertEquals(999, saved.type)
        assertEquals(589, saved.cameraType)
        // The saved video file must hold the same bytes the server published.
        assertArrayEquals(clip, java.io.File(saved.videoPath!!).readBytes())
    }

    @Test
    fun aTextWithoutALinkIsNotSent() {
        val main = openPage("no link here")
        // Text with no link leaves the field empty. The typed text below also has no link, so
        // parse must answer with one toast and not leave the page.
        assertEquals("", main.findViewById<EditText>(R.id.water_url).text.toString())
        main.findViewById<EditText>(R.id.water_url).setText("still no link")
        val toasts = ShadowToast.shownToastCount()
        main.findViewById<View>(R.id.water_parse).performClick()
        AppDriver.idle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertTrue(AppDriver.content(main) is WaterCleanFragment)
    }

    @Test
    fun aLinkToNoVideoStaysOnThePage() {
        // A URL under the server's base that was never published. The failure arrives later, so
        // the test waits on the toast count instead of idling once.
        val main = openPage("see ${StandInServers.videoLinks.url}share/gone")
        val toasts = ShadowToast.shownToastCount()
        main.findViewById<View>(R.id.water_parse).performClick()
        AppDriver.waitUntil { ShadowToast.shownToastCount() > toasts }
        assertTrue(AppDriver.content(main) is WaterCleanFragment)
    }
}
