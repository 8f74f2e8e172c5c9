/*
 * Checks Take2Fragment. A picture delivered to its camera listeners is cached as a JPEG and opens
 * ResultActivity, whose viewModel.message holds that file's path and whose isVideo is false. The
 * second test resets the capture during a three-second countdown and expects its callback never to
 * run.
 */
package com.ixvofen.pelbeza.module.take2

import android.graphics.BitmapFactory
import com.ixvofen.pelbeza.Pages
import com.ixvofen.pelbeza.module.AppDriver
import com.ixvofen.pelbeza.module.take2.result.ResultActivity
import com.otaliastudios.cameraview.CameraResults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration
import android.os.Looper
import org.robolectric.Shadows.shadowOf

// Take2 photo -> cached JPEG -> ResultActivity on it
@RunWith(RobolectricTestRunner::class)
class Take2FragmentTest {

    @Test
    fun photoOpensResultPage() {
        val home = Pages.home()
        Take2Fragment.start(home)
        val fragment: Take2Fragment = Pages.page(home)
        val page = fragment.requireActivity()

        val jpeg = CameraResults.jpeg(File(RuntimeEnvironment.getApplication().cacheDir, "take2.jpg"))
        CameraResults.listeners(fragment.binding.cameraView).forEach { it.onPictureTaken(CameraResults.picture(jpeg)) }
        // Waits until the camera page has started another activity.
        AppDriver.waitUntil { Pages.started(page) }

        val result: ResultActivity = Pages.next(page)
        assertFalse(result.isVideo)
        // message holds the cached image's path, and the image decodes at width 64.
        assertEquals(64, BitmapFactory.decodeFile(result.viewModel.message.value).width)
    }

    // a countdown reset before it ends takes no picture
    @Test
    fun resetCountdownTakesNoPicture() {
        val home = Pages.home()
        Take2Fragment.start(home)
        val vm = Pages.page<Take2Fragment>(home).viewModel
        var taken = false
        vm.startCountdown(3) { taken = true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Resets one second into the three-second countdown.
        vm.resetCapture()
        // Five more seconds run past the countdown's end, so a tick that was not cancelled would
        // have set taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(taken)
    }
}
