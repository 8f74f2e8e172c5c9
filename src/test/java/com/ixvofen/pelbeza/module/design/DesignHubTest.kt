/*
 * Drives one MainActivity per test through Robolectric and checks where each control leads: a page
 * index of the design pager, a fragment placed in the content area, or an activity started with a
 * fragment class name for FragmentHostActivity to host. The open helper resets the activity to a
 * bare page before every tap, and tap drains the main looper, so each assertion reads state only
 * after the navigation the tap queued has run. Started intents are taken from the shadow's queue
 * one at a time, so each check consumes exactly the intent its own tap produced.
 */
package com.ixvofen.pelbeza.module.design

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.ahzy.base.arch.FragmentHostActivity
import com.ahzy.plugin.utils.ObfuscateHelper
import com.huawei.hms.ui.SafeIntent
import com.huawei.hms.videoeditor.ui.common.bean.MediaData
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.module.design.Design.idle
import com.ixvofen.pelbeza.module.design.Design.page
import com.ixvofen.pelbeza.module.design.Design.tap
import com.ixvofen.pelbeza.module.filter.AtmosphereFilterResultFragment
import com.ixvofen.pelbeza.module.pintu.PinTuFragment
import com.ixvofen.pelbeza.module.pose.PoseFragment
import com.ixvofen.pelbeza.module.take1.Take1Fragment
import com.ixvofen.pelbeza.module.take3.Take3Fragment
import com.ixvofen.pelbeza.module.template.TemplateCatalog
import com.ixvofen.pelbeza.module.template.TemplateUseFragment
import com.ixvofen.pelbeza.module.waterclean.WaterCleanFragment
import com.pelbeza.module.refine.RefineStickerCenterFragment
import com.pelbeza.module.repair.LegacyRepairFragment
import com.pelbeza.module.xiutu.XiutuFragment
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home hub, photo filter page, one-key page, CCD samples. (capture() for saving waits for a GL frame that never comes here.) */
@RunWith(RobolectricTestRunner::class)
class DesignHubTest {
    /**
     * JUnit builds a new instance of the class for each test method, so every test starts from its
     * own freshly set-up MainActivity.
     */
    private val main = Design.startMain()

    /**
     * Popping the whole back stack first removes any fragment an earlier tap pushed over the page,
     * such as the sticker centre or a CCD sample, so the page that switchPage selects is what
     * content() and page() see afterwards.
     */
    private fun open(page: Int) {
        // popBackStackImmediate returns false once the stack is empty, which ends the loop; on an
        // empty stack the body never runs.
        while (main.supportFragmentManager.popBackStackImmediate()) Unit
        main.switchPage(page, false)
        idle()
    }

    /**
     * nextStartedActivity removes the intent it returns from the shadow's queue, so two calls in a
     * row give two different intents; when nothing was started it gives null and the caller's
     * dereference throws.
     */
    private fun started(): Intent = shadowOf(main).nextStartedActivity
    /**
     * Reads the fragment class name that the started FragmentHostActivity is asked to host.
     */
    private fun startedFragment() = started().getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT)

    @Test
    fun homeButtonsReachTheirTargets() {
        // Permissions and a gallery holding one image are set up first because several targets
        // below open the gallery picker before they navigate.
        Design.grant()
        Design.galleryWithImage()
        // Each pair is a button id and the page index it should switch to; photo filter and
        // hot-more both lead to page 4.
        listOf(
            R.id.action_photo_filter to 4, R.id.action_hot_more to 4, R.id.action_ccd_more to 6,
            R.id.action_video_filter to 1, R.id.action_live to 1
        ).forEach { (id, target) ->
            open(0); tap(main, id)
            assertEquals(target, page(main))
        }
        // These buttons replace the fragment inside main instead of starting another activity, so
        // the check is on the type of the content fragment.
        listOf(
            R.id.action_watermark to WaterCleanFragment::class.java, R.id.action_pose to PoseFragment::class.java,
            R.id.action_old_repair to LegacyRepairFragment::class.java
        ).forEach { (id, target) ->
            open(0); tap(main, id)
            assertTrue(target.isInstance(Design.content(main)))
        }
        open(0); tap(main, R.id.action_home_camera)
        assertEquals(Take1Fragment::class.java.name, startedFragment())
        open(0); tap(main, R.id.action_id_photo)
        assertEquals(Take3Fragment::class.java.name, startedFragment())
        // Retouch first opens the gallery dialog; the Xiutu host is started only after pickFirst
        // chooses the image.
        open(0); tap(main, R.id.action_retouch); Design.pickFirst(main)
        assertEquals(XiutuFragment::class.java.name, startedFragment())
        // CCD items start CcdCameraActivity itself rather than a fragment host, so the component
        // class name is compared.
        listOf(R.id.action_ccd_item_0, R.id.action_ccd_item_1, R.id.action_ccd_item_2, R.id.action_ccd_item_3).forEach { id ->
            open(0); tap(main, id)
            assertEquals(CcdCameraActivity::class.java.name, started().component!!.className)
        }
        // Each hot item goes through the gallery picker before the atmosphere filter result is
        // started.
        listOf(R.id.action_hot_item_0, R.id.action_hot_item_1, R.id.action_hot_item_2, R.id.action_hot_item_3).forEach { id ->
            open(0); tap(main, id); Design.pickFirst(main)
            assertEquals(AtmosphereFilterResultFragment::class.java.name, startedFragment())
        }
    }

    @Test
    fun photoFilterPageShowsAGalleryPhotoFiltered() {
        Design.grant()
        Design.galleryWithImage()
        open(4)
        // Filter item 4 opens the picker; the chosen image then goes on to the result page with
        // that filter.
        tap(main, R.id.action_filter_item_4)
        Design.pickFirst(main)
        val result = started()
        assertEquals(AtmosphereFilterResultFragment::class.java.name, result.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        // The captured intent is replayed into a real FragmentHostActivity so the result fragment
        // is built from the same extras the app put in.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, result)
        // This has to come before setup(), which inflates the layout holding the GPUImageView.
        Design.withGles(host.get())
        val page = host.setup().get().also { idle() }
        // A page that is not finishing has accepted the extras the pick produced.
        assertFalse(page.isFinishing)
        // The cast fails if the view holds a single filter instead of a group; finding a white
        // balance filter inside ties filter item 4 to the preset that was applied.
        val shown = page.findViewById<GPUImageView>(R.id.img_src).filter as GPUImageFilterGroup
        assertTrue(shown.filters.any { it is GPUImageWhiteBalanceFilter })
    }

    @Test
    fun oneKeyPageOpensCollageStickersVideoEditAndTemplates() {
        Design.grant()
        Design.galleryWithImage()
        open(1); tap(main, R.id.action_collage)
        assertEquals(PinTuFragment::class.java.name, startedFragment())
        open(1); tap(main, R.id.action_sticker)
        assertTrue(Design.content(main) is RefineStickerCenterFragment)

        // video edit: the HMS picker is asked for media, its answer goes on to the HMS editor
        open(1); tap(main, R.id.action_video_edit)
        val pick = started()
        assertEquals(MediaPickActivity::class.java.name, pick.component!!.className)
        // One video MediaData whose path is later expected as the editor's only clip.
        val media = arrayListOf(MediaData("/sdcard/clip.mp4", "content://media/1", "video/mp4", 3000L))
        shadowOf(main).receiveResult(pick, 200, Intent().putParcelableArrayListExtra(ObfuscateHelper.decode("", ""), media))
        idle()
        val edit = started()
        assertEquals(VideoClipsActivity::class.java.name, edit.component!!.className)
        // Building the editor from the forwarded intent shows that the picked media travelled
        // along in its extras.
        val editor = Robolectric.buildActivity(VideoClipsActivity::class.java, edit).setup().get()
        assertEquals(listOf("/sdcard/clip.mp4"), editor.clips.map { it.path })

        // template tabs show each tag's cards; a card opens that template
        open(1)
        // Template cards of the second tag, in catalogue order, which is the order the selfie tab
        // is expected to show them.
        val selfie = TemplateCatalog.templates.filter { it.categoryName == TemplateCatalog.tags[1] }
        tap(main, R.id.action_template_selfie)
        // The first card slot shows the first selfie template's title.
        assertEquals(selfie[0].title, main.findViewById<TextView>(R.id.template_card_title_1).text.toString())
        // This card opens selfie[1], and the argument holds that template's index in the whole
        // catalogue, not its position in the tab.
        tap(main, R.id.action_template_selfie_card)
        val use = Design.content(main) as TemplateUseFragment
        assertEquals(TemplateCatalog.templates.indexOf(selfie[1]), use.requireArguments().getInt(ObfuscateHelper.decode("", "")))
    }

    @Test
    fun ccdSampleOpensOverThePageAndBackReturns() {
        // Page 6 is the one the CCD-more button leads to in the home test.
        open(6)
        tap(main, R.id.action_ccd_sample_group_2)
        // The sample is pushed over the page as its own fragment.
        assertTrue(Design.content(main) is CcdSampleFragment)
        val icon = main.findViewById<ImageView>(R.id.ccd_sample_icon)
        // Sample group 2 shows the design_ccd_a3 drawable as its icon.
        assertEquals(R.drawable.design_ccd_a3, shadowOf(icon.drawable).createdFromResId)
        // Back pops the sample fragment, leaving page 6 as the content again.
        tap(main, R.id.action_ccd_sample_back)
        assertEquals(6, page(main))
    }
}
