/*
 * Exercises Take1Fragment through Pages and AppDriver. Camera results are pushed straight into the
 * CameraView listeners with CameraResults, and the tests then check what lands in
 * TakeResultStore.mTakeList and FakeGallery. The other tests drive takeViewModel directly: the
 * ratio panel, the permission flag and a stopped countdown. They advance the main looper clock
 * with idleFor. The history list is shared, so each test starts with it empty.
 */
package com.ixvofen.pelbeza.module.take1

import android.Manifest
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import com.ixvofen.pelbeza.FakeGallery
import com.ixvofen.pelbeza.Pages
import com.ixvofen.pelbeza.module.AppDriver
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.ixvofen.pelbeza.module.main.MainDataVm
import com.otaliastudios.cameraview.CameraResults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import android.os.Looper
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Take1FragmentTest {
    /**
     * A getter, so each access reads the cache directory of the application created for the
     * current test.
     */
    private val cache get() = RuntimeEnvironment.getApplication().cacheDir

    @Before
    fun clearHistory() = TakeResultStore.mTakeList.clear()

    // Shutter result -> JPEG -> gallery and history
    @Test
    fun photoIsSavedToGalleryAndHistory() {
        val gallery = FakeGallery.install()
        val home = Pages.home()
        // The launch mode 299 is expected back as the saved bean's type.
        Take1Fragment.launch(home, 299)
        val fragment: Take1Fragment = Pages.page(home)

        val jpeg = CameraResults.jpeg(File(cache, "shot.jpg"))
        // Every registered listener receives the picture, as the camera itself would deliver it.
        CameraResults.listeners(fragment.cameraView).forEach { it.onPictureTaken(CameraResults.picture(jpeg)) }
        AppDriver.waitUntil { TakeResultStore.mTakeList.isNotEmpty() }

        val bean = TakeResultStore.mTakeList.single()
        assertEquals(299, bean.type)
        // The camera type is 689 for this page, whatever the mode.
        assertEquals(689, bean.cameraType)
        // The stored image still decodes, at width 64.
        assertEquals(64, BitmapFactory.decodeFile(bean.imagePath).width)
        assertTrue(gallery.files().single().length() > 0)
    }

    // Video mode (the mode survives next to the pose extra) -> first-second frame and duration into history
    @Test
    fun videoKeepsFrameAndDuration() {
        val home = Pages.home()
        // A pose guide resource is passed along with mode 999, and the next assertions check that
        // neither one is lost.
        Take1Fragment.launch(home, 999, poseGuide = android.R.drawable.btn_star)
        val fragment: Take1Fragment = Pages.page(home)
        assertEquals(999, fragment.takeViewModel.modeCode.value)
        assertEquals(android.view.View.VISIBLE, fragment.binding.poseGuideContainer.visibility)

        val video = File(cache, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        val source = DataSource.toDataSource(video.path)
        // Robolectric's retriever returns this frame at 1_000_000 microseconds, one second in, and
        // reports a duration of "3000" for the clip.
        ShadowMediaMetadataRetriever.addFrame(source, 1_000_000, BitmapFactory.decodeFile(CameraResults.jpeg(File(cache, "f.jpg")).path))
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        val listeners = CameraResults.listeners(fragment.cameraView)
        // Start, end and then the finished video are sent in that order to every listener.
        listeners.forEach { it.onVideoRecordingStart(); it.onVideoRecordingEnd(); it.onVideoTaken(CameraResults.video(video, 600_000)) }
        AppDriver.waitUntil { TakeResultStore.mTakeList.isNotEmpty() }

        val bean = TakeResultStore.mTakeList.single()
        assertEquals(999, bean.type)
        assertEquals(video.path, bean.videoPath)
        // time takes the duration from the metadata, 3000, parsed as a Long.
        assertEquals(3000L, bean.time)
        // imagePath points at the extracted frame, which is written as a non-empty file.
        assertTrue(File(bean.imagePath!!).length() > 0)
    }

    // the ratio panel: picking 9:16 gives the camera the very 9:16 selector, closes the panel and sizes the preview 9:16
    @Test
    fun ratioPickResizesPreview() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val home = Pages.home()
        Take1Fragment.launch(home, 299)
        val fragment: Take1Fragment = Pages.page(home)
        val vm = fragment.takeViewModel
        // Panel 1 is the ratio panel, and togglePanel opens it.
        vm.togglePanel(1)
        assertEquals(1, vm.selectedPanel.value)

        // Index 2 is the 9:16 choice, as the next assertions show.
        vm.selectCaptureRatio(2)
        // One second of looper time lets posted layout and camera changes run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // assertSame requires the very MainDataVm.ratio9x16 instance, not just an equal ratio.
        assertSame(MainDataVm.ratio9x16, vm.captureRatio.value)
        // Choosing a ratio closes the panel, so selectedPanel goes back to 0.
        assertEquals(0, vm.selectedPanel.value)
        val size = fragment.cameraView.layoutParams
        // 9/16 is 0.5625, and width divided by height must be within 0.01 of it.
        assertEquals(9f / 16f, size.width.toFloat() / size.height, 0.01f)
    }

    // the permission panel: with camera and microphone granted, asking again lets the camera page show
    @Test
    fun grantedPermissionsShowTheCamera() {
        val home = Pages.home()
        Take1Fragment.launch(home, 299)
        val fragment: Take1Fragment = Pages.page(home)
        // Without granted permissions, the flag starts false.
        assertEquals(false, fragment.takeViewModel.isPermissionGranted.value)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        fragment.requestPermissions()
        // No looper idle is needed, so the flag is already true when requestPermissions returns.
        assertEquals(true, fragment.takeViewModel.isPermissionGranted.value)
    }

    // a countdown stopped before it ends takes no photo
    @Test
    fun stoppedCountdownTakesNoPhoto() {
        val home = Pages.home()
        Take1Fragment.launch(home, 299)
        val vm = Pages.page<Take1Fragment>(home).takeViewModel
        var taken = false
        vm.startCountdown(3)
        vm.takePhoto(false, true) { taken = true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Stops one second into the three-second countdown.
        vm.stopRecording()
        // Five more seconds go well past where the countdown would have ended, so a leftover tick
        // would have fired by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(taken)
    }
}
