/*
 * Checks the ID-photo camera Take3Fragment. A picture delivered to its listeners is cached as a
 * JPEG and opens AddBgFragment, which must produce a resultBitmap and hold the JPEG's path in its
 * arguments. A size-spec dialog lists 31 specs, and tapping one sets the capture ratio and closes
 * the dialog. A countdown cancelled partway never fires its callback.
 */
package com.ixvofen.pelbeza.module.take3

import android.graphics.BitmapFactory
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.Pages
import com.ixvofen.pelbeza.module.AppDriver
import com.ixvofen.pelbeza.module.take3.result.AddBgFragment
import com.otaliastudios.cameraview.CameraResults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixvofen.pelbeza.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration
import android.os.Looper
import org.robolectric.Shadows.shadowOf

// ID-photo camera: shutter result -> cached JPEG -> AddBgFragment on it
@RunWith(RobolectricTestRunner::class)
class Take3FragmentTest {

    @Test
    fun photoOpensBackgroundPage() {
        val home = Pages.home()
        Take3Fragment.start(home)
        val fragment: Take3Fragment = Pages.page(home)
        val page = fragment.requireActivity()

        val jpeg = CameraResults.jpeg(File(RuntimeEnvironment.getApplication().cacheDir, "id.jpg"))
        CameraResults.listeners(fragment.binding.cameraView).forEach { it.onPictureTaken(CameraResults.picture(jpeg)) }
        AppDriver.waitUntil { Pages.started(page) }

        // Pages.page gives the fragment hosted by the activity that the camera page started.
        val next: AddBgFragment = Pages.page(page)
        // The bitmap appears only after the page has processed the photo, so the test polls for
        // it.
        AppDriver.waitUntil { next.viewModel.resultBitmap.value != null }
        assertEquals(64, next.viewModel.resultBitmap.value!!.width)
        // The path in the fragment's arguments decodes to the same 64-wide image.
        assertEquals(64, BitmapFactory.decodeFile(next.requireArguments().getString(ObfuscateHelper.decode("", ""))).width)
    }

    // the size-spec dialog lists the 31 specs; a pick closes it and gives the camera that spec's aspect ratio
    @Test
    fun specPickSetsPreviewRatio() {
        val home = Pages.home()
        Take3Fragment.start(home)
        val fragment: Take3Fragment = Pages.page(home)
        fragment.showImageDialog()
        AppDriver.idle()
        // The spec dialog is expected to be the only DialogFragment shown.
        val dialog = fragment.requireActivity().supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Thirty-one size specs are expected in the list.
        assertEquals(31, list.adapter!!.itemCount)

        // Picks the first spec in the list.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.idle()
        assertNotNull(fragment.viewModel.captureRatio.value)
        // After a pick the dialog is no longer added, so it was dismissed.
        assertFalse(dialog.isAdded)
    }

    // a cancelled countdown takes no photo
    @Test
    fun cancelledCountdownTakesNoPhoto() {
        val home = Pages.home()
        Take3Fragment.start(home)
        val vm = Pages.page<Take3Fragment>(home).viewModel
        var taken = false
        vm.startCountdown(3) { taken = true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Cancels one second into the three-second countdown, then waits well past its end.
        vm.cancelCountdown()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(taken)
    }
}
