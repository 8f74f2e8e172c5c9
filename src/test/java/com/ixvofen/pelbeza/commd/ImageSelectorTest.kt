/*
 * Drives ImageSelector.selectImages on a main activity with one to two images allowed, and
 * collects whatever comes back in events. On the happy path the fake gallery gets three images,
 * the permissions are granted, every cell of the picker grid is tapped and the choice is
 * confirmed; the cap of two leaves two paths to non-empty files. Dismissing the picker reports
 * cancel. Denying the permission request reports error.
 */
package com.ixvofen.pelbeza.commd

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.ixvofen.pelbeza.FakeGallery
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.DeviceMediaGrid
import java.io.File

/** ImageSelector.selectImages — permission, then 1..N images of the device; cancel and refusal. */
@RunWith(RobolectricTestRunner::class)
class ImageSelectorTest {
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    private val events = mutableListOf<Any>()

    private fun select() = ImageSelector.selectImages(main, maxNum = 2, minNum = 1,
        callback = { events.add(it) }, callError = { events += "error" }, callCancel = { events += "cancel" })

    /**
     * single() expects exactly one dialog fragment, the open picker.
     */
    private fun gallery() = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()

    @Test
    fun picksUpToMaxImagesOrCancels() {
        FakeGallery.install()
        repeat(3) { FileUtil.saveImageToGallery(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), main) }
        shadowOf(main.application).grantPermissions(*ImageSelector.permissions)

        select(); idle()
        val grid = gallery().requireView() as DeviceMediaGrid
        // All three cells are tapped, but maxNum is 2, so only two selections reach the callback.
        grid.cells.forEach { it.performClick() }
        grid.confirmButton.performClick(); idle()
        val paths = events.single() as List<*>
        assertEquals(2, paths.size)
        // The results are file paths with data behind them, not content URIs.
        assertTrue(paths.all { File(it as String).length() > 0 })

        events.clear()
        select(); idle()
        gallery().dismiss(); idle()
        assertEquals(listOf<Any>("cancel"), events)
    }

    @Test
    fun refusedPermissionEndsInError() {
        ImageSelector.permissions.forEach { shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        select(); idle()
        // Without grants, the request is recorded by the shadow activity instead of being
        // answered, so the test answers it by hand.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(ImageSelector.permissions.toList(), request.requestedPermissions.toList())
        // Every permission is answered as denied, so callError runs once and neither callback nor
        // callCancel runs.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        assertEquals(listOf<Any>("error"), events)
    }
}
