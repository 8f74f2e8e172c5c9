/*
 * Shared setup for the refine tests. photo writes a solid-colour PNG into the cache, and allowGl
 * reports GLES 2 support. deviceStorage moves external storage over the public Pictures folder's
 * parent and clears FileProvider's cache. idle and waitFor run the main looper until a condition
 * holds.
 */
package com.pelbeza.module.refine

import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import androidx.core.content.FileProvider
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Shared steps of the editing tests: a real photo file, GLES 2 for GPUImageView, and waiting for background work. */
object EditingTestKit {
    val app get() = RuntimeEnvironment.getApplication()

    fun photo(name: String = "photo.png", width: Int = 60, height: Int = 40, color: Int = Color.RED): File =
        File(app.cacheDir, name).apply {
            // PNG is lossless and ignores the quality value, so the file decodes back to exactly
            // this colour at this size.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

    fun allowGl() = shadowOf(app.getSystemService(ActivityManager::class.java))
        .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })

    /**
     * As on a device, the gallery's public folders sit inside external storage (Robolectric keeps them apart), and
     * FileProvider, which caches its roots statically, reads them anew for this test.
     */
    fun deviceStorage() {
        // The parent of the public Pictures folder becomes the external storage root, so gallery
        // files fall under the external roots that FileProvider resolves.
        ShadowEnvironment.setExternalStorageDirectory(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile!!.toPath()
        )
        // Reaches the static sCache field by reflection and empties it. The next FileProvider
        // lookup then builds its roots from the storage set just above.
        FileProvider::class.java.getDeclaredField("sCache").run {
            isAccessible = true
            (get(null) as HashMap<*, *>).clear()
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Tries up to 300 times. Each try idles the main looper, checks done and sleeps 20 ms, giving
     * background work about six seconds before the test fails naming what.
     */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}
