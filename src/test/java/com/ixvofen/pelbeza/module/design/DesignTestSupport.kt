/*
 * Helpers shared by the design tests: building the main activity, reading which design page it
 * shows, tapping views, granting permissions, reporting GL support and filling a device gallery.
 * Almost every action drains the main looper right after it acts, so the work the app posts to
 * that looper has run before the next step or assertion. The tests call grant and galleryWithImage
 * before starting or tapping into anything that opens the picker, and pickFirst only after a tap
 * has opened the gallery dialog.
 */
package com.ixvofen.pelbeza.module.design

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.ContentValues
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.FakeGallery
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.module.AppDriver
import com.ixvofen.pelbeza.module.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the design tests share: the app's main activity, its pages, and a device gallery with real images. */
internal object Design {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Drains the main looper three times in a row so that tasks posted by the drained work get
     * further passes before the caller continues.
     */
    fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * setup() takes the activity through create, start and resume before the looper is drained.
     */
    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    fun content(main: MainActivity) = AppDriver.content(main)

    /**
     * The page index is read from the page fragment's arguments, with -1 when the key is absent;
     * the cast throws when the content is not a DesignPageFragment, such as MineFragment.
     */
    fun page(main: MainActivity) =
        (content(main) as DesignPageFragment).requireArguments().getInt(ObfuscateHelper.decode("", ""), -1)

    /**
     * performClick runs the click listener at once; the idle() that follows lets the navigation it
     * posted finish.
     */
    fun tap(activity: android.app.Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Grants what the gallery and the cameras ask for. */
    fun grant() = shadowOf(app).grantPermissions(*ImageSelector.permissions, Manifest.permission.CAMERA)

    /** Reports OpenGL ES 2 for this activity, as GPUImageView needs before it inflates. */
    fun withGles(activity: android.app.Activity) = shadowOf(activity.getSystemService(ActivityManager::class.java))
        .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })

    /** Installs the device gallery with one real image; returns its path. */
    fun galleryWithImage(color: Int = Color.RED): String {
        // The gallery is installed before the insert; the path returned is the last file that
        // gallery lists after the image is written.
        val gallery = FakeGallery.install()
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "photo.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })!!
        app.contentResolver.openOutputStream(uri)!!.use {
            // A 16 by 16 bitmap filled with one colour, red by default, written as PNG so it
            // decodes as a real image.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return gallery.files().last().absolutePath
    }

    /** Picks the first image in the gallery dialog the app has opened. */
    fun pickFirst(activity: FragmentActivity) {
        // Idle before the pick lets the dialog opened by the earlier tap appear; idle after lets
        // the pick's result reach the app.
        idle()
        AppDriver.pick(activity, 0)
        idle()
    }
}
