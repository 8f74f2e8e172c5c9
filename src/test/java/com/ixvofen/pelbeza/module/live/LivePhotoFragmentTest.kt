/*
 * Opens LivePhotoFragment in MainActivity and answers the HMS picker request it starts with a list
 * of media, first two images and then an image with a video. The images must start
 * VideoClipsActivity with their paths as clips in order, while a video in the pick must start
 * nothing beyond the picker and show a toast.
 */
package com.ixvofen.pelbeza.module.live

import android.content.Intent
import android.os.Looper
import android.view.View
import com.ahzy.plugin.utils.ObfuscateHelper
import com.huawei.hms.videoeditor.ui.common.bean.MediaData
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** LivePhotoFragment.showIn — images picked in the HMS picker go to the HMS editor; a video stops it. */
@RunWith(RobolectricTestRunner::class)
class LivePhotoFragmentTest {
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
    /**
     * One activity serves both picks in the test.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Drains every started intent until the first null, so each call sees only what was started
     * since the previous call.
     */
    private fun started() = generateSequence { shadowOf(main).nextStartedActivity }.toList()

    private fun pick(vararg media: MediaData) {
        main.findViewById<View>(R.id.live_choose).performClick()
        idle()
        // The picker is started for a result, so its request is read from that queue.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaPickActivity::class.java.name, request.intent.component!!.className)
        // Result code 200 and a parcelable list of the given media are sent back to the activity
        // as the picker's answer.
        val result = Intent().putParcelableArrayListExtra(ObfuscateHelper.decode("", ""), arrayListOf(*media))
        shadowOf(main).receiveResult(request.intent, 200, result)
        idle()
    }

    @Test
    fun pickedImagesOpenTheEditorAndAVideoDoesNot() {
        shadowOf(main.application).grantPermissions(*ImageSelector.permissions)
        // showIn places the fragment in main, which puts the live_choose button on screen.
        LivePhotoFragment.showIn(main)
        idle()
        val images = arrayOf(MediaData("/sdcard/a.jpg", null, "image/jpeg", 0), MediaData("/sdcard/b.jpg", null, "image/jpeg", 0))
        pick(*images)
        // Exactly one editor intent must be among those started by the first pick.
        val editor = started().single { it.component!!.className == VideoClipsActivity::class.java.name }
        val clips = Robolectric.buildActivity(VideoClipsActivity::class.java, editor).setup().get().clips
        // The clips keep the paths and order of the picked images.
        assertEquals(images.map { it.path }, clips.map { it.path })

        pick(images[0], MediaData("/sdcard/c.mp4", null, "video/mp4", 3000))
        // Taking the for-result request leaves the plain started queue untouched, so only the
        // picker appears; with a video in the pick no editor follows.
        assertEquals(listOf(MediaPickActivity::class.java.name), started().map { it.component!!.className })
        // A toast is shown in place of opening the editor.
        assertNotNull(ShadowToast.getLatestToast())
    }
}
