/*
 * Shared helpers for tests that drive the app like a user. They run the main looper and wait on a
 * condition. They start the main activity with the gallery permissions granted and an empty fake
 * gallery, add photos to MediaStore, make solid bitmaps, and pick items in the open picture
 * selector. Everything runs on the test thread, which is the main looper thread under Robolectric,
 * so waits mix looper idling with real sleeps to let background threads finish.
 */
package com.ixvofen.pelbeza.module

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ixvofen.pelbeza.FakeGallery
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.module.main.MainActivity
import com.luck.picture.lib.basic.PictureSelectorDialog
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.DeviceMediaGrid
import java.io.File

/** Drives the app the way a user does in the collage, template, watermark and repair tests. */
object AppDriver {
    /**
     * Runs only the tasks due at the current looper time; delayed ones stay queued.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds, while background work (IO coroutines, servers) goes on. */
    fun waitUntil(done: () -> Boolean) {
        // 600 rounds with a 20 ms sleep each allow about twelve seconds of real time, plus the
        // idling, before the test fails.
        repeat(600) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** The app started on its home page, with the gallery permissions granted and an empty gallery. */
    fun startMain(): Pair<MainActivity, FakeGallery> {
        // Permissions are granted before the activity is built, so its creation already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*ImageSelector.permissions)
        // The fake gallery is installed before the activity starts, so the app's queries meet it
        // from the first one on.
        val gallery = FakeGallery.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main to gallery
    }

    fun content(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.content_layout)

    /** Writes [bitmap] as a JPEG photo and lists it in the device's gallery. */
    fun addPhoto(bitmap: Bitmap, name: String): File {
        val app = RuntimeEnvironment.getApplication()
        // The DATA column below points the MediaStore row at this real file, so pickers can read
        // it back through its path.
        val file = File(app.getExternalFilesDir(null), "$name.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        })
        return file
    }

    /**
     * eraseColor fills every pixel, so the bitmap is one flat colour, 60 by 60 by default.
     */
    fun solid(color: Int, w: Int = 60, h: Int = 60): Bitmap =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /** Picks the gallery items at [indices] (newest first) in the open picker of [activity] and confirms. */
    fun pick(activity: FragmentActivity, vararg indices: Int) {
        idle()
        // The picker is found by the selector dialog's tag, so it must already be shown when pick
        // is called.
        val picker = activity.supportFragmentManager.findFragmentByTag(PictureSelectorDialog.TAG) as DialogFragment
        val grid = picker.requireView() as DeviceMediaGrid
        // An index past the grid's cells throws IndexOutOfBoundsException.
        indices.forEach { grid.cells[it].performClick() }
        grid.confirmButton.performClick()
        // Idling after confirm delivers the picked items to the caller before pick returns.
        idle()
    }
}
