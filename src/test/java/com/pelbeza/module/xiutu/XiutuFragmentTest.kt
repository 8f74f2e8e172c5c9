/*
 * Exercises the photo editing page under Robolectric, opened as the app opens it. open writes a
 * generated photo and calls XiutuFragment.start from a plain activity. It then builds a
 * FragmentHostActivity from the intent that start fired and takes the single XiutuFragment it
 * hosts. Controls are reached by menu positions and by child indexes of the layout, so the tests
 * depend on the layout's order. waitFor polls because the photo load, the item menu's diff and the
 * filters finish asynchronously. The tests cover a square crop, rotating and undoing, filter
 * choice with its VIP label, the permission request, an entry preset and saving.
 */
package com.pelbeza.module.xiutu

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.FragmentHostActivity
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.FakeGallery
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.module.image_result.ImageResultFragment
import com.pelbeza.module.refine.EditingTestKit.app
import com.pelbeza.module.refine.EditingTestKit.idle
import com.pelbeza.module.refine.EditingTestKit.photo
import com.pelbeza.module.refine.EditingTestKit.waitFor
import com.saikei.lib_ucrop.ucrop.view.UCropView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Crop, rotate, filter and save of XiutuFragment, opened the way the app opens it (start). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class XiutuFragmentTest {
    private lateinit var host: FragmentHostActivity
    private lateinit var page: XiutuFragment

    /**
     * width and height size the generated photo, and ccdFilter goes to start as the entry preset.
     * With granted = false the picker permissions stay ungranted and open does not wait for the
     * photo, because the permission test grants and waits itself.
     */
    private fun open(width: Int = 90, height: Int = 60, ccdFilter: String? = null, granted: Boolean = true) {
        if (granted) shadowOf(app).grantPermissions(*ImageSelector.getPermissions())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        XiutuFragment.start(caller, photo("portrait.png", width, height).absolutePath, ccdFilter = ccdFilter)
        // The caller activity only records the intent that start fired; building the host activity
        // from that intent is what actually opens the page.
        host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // single() fails the test if the host holds no XiutuFragment or more than one.
        page = host.supportFragmentManager.fragments.filterIsInstance<XiutuFragment>().single()
        // The picked photo reaches the view model under the key the router wrote it with.
        if (granted) waitFor("the photo") { page.useImageBean.originUri != null }
    }

    private val crop get() = host.findViewById<UCropView>(R.id.ucrop).cropImageView
    private fun RecyclerView.click(position: Int) {
        // Lays the list out in a 1080 x 300 box so that view holders exist. Without this,
        // findViewHolderForAdapterPosition finds no child and the !! throws.
        measure(0, 0); layout(0, 0, 1080, 300)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }
    /** Opens entry [position] of the main menu; the item menu's list adapter diffs its new list off the main thread. */
    private fun RecyclerView.openMenu(position: Int, items: RecyclerView) {
        click(position)
        // Waits until the adapter has committed the view model's list for the chosen entry, so
        // that later positions and counts refer to the new items and not to the previous menu's.
        waitFor("the item menu") { (items.adapter as ListAdapter<*, *>).currentList == page.xiuTuBean.menuBean.list }
    }
    /**
     * As the tests below show, child 0 undoes the pending edit (the angle goes back to 0 and the
     * filter is cleared) and child 2 applies the crop.
     */
    private fun menuBar(child: Int) = (host.findViewById<ViewGroup>(R.id.recycler_item_menu).parent as ViewGroup)
        .getChildAt(0).let { (it as ViewGroup).getChildAt(child) }

    @Test
    fun cropRotateAndFilterThePhoto() {
        open()
        val main = host.findViewById<RecyclerView>(R.id.recycler_main_menu)
        val items = host.findViewById<RecyclerView>(R.id.recycler_item_menu)
        assertEquals(View.VISIBLE, (main.parent as View).visibility)
        // The three entries are opened below as 0 crop, 1 rotate and 2 filter.
        assertEquals(3, main.adapter!!.itemCount)

        main.openMenu(0, items)
        assertEquals(7, items.adapter!!.itemCount)
        assertEquals(View.VISIBLE, (items.parent as View).visibility)
        // Crop item 0 followed by menuBar(2) must leave a square file, which the 90 x 60 default
        // photo can only give through a 1:1 crop.
        items.click(0)
        menuBar(2).performClick(); idle()
        val square = BitmapFactory.decodeFile(page.useImageBean.originUri!!.path)
        assertEquals(square.width, square.height)

        main.openMenu(1, items)
        items.click(0)
        // Rotate item 0 turns the image by -90 degrees; the 0.5 tolerance absorbs float rounding.
        assertEquals(-90f, crop.currentAngle, 0.5f)
        menuBar(0).performClick(); idle()
        assertEquals(0f, crop.currentAngle, 0.5f)

        main.openMenu(2, items)
        // Eighteen filter entries: item 1 must set a swirl filter and item 2 a haze filter on the
        // crop view, each applied asynchronously.
        assertEquals(18, items.adapter!!.itemCount)
        items.click(1)
        waitFor("the filter") { crop.filter is GPUImageSwirlFilter }
        // The first child of the main menu's container is the VIP label. It stays gone for filter
        // item 1 and is shown once item 2 is picked.
        val vipLabel = (main.parent as ViewGroup).getChildAt(0)
        assertEquals(View.GONE, vipLabel.visibility)
        items.click(2)
        assertEquals(View.VISIBLE, vipLabel.visibility)
        waitFor("the second filter") { crop.filter is GPUImageHazeFilter }
        menuBar(0).performClick(); idle()
        assertNull(crop.filter)
    }

    @Test
    fun pickAsksForTheMissingPermissionThenEditsThePhoto() {
        open(granted = false)
        ((host.findViewById<View>(R.id.ucrop).parent.parent as ViewGroup).getChildAt(5) as ViewGroup).getChildAt(0).performClick(); idle()
        // Without the permission, the pick control clicked above must ask for exactly
        // ImageSelector's permissions; Robolectric records the request instead of showing a
        // dialog.
        val request = shadowOf(host).lastRequestedPermission
        assertEquals(ImageSelector.getPermissions().toList(), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*ImageSelector.getPermissions())
        // The permission is granted in the shadow first, so later checks also see it. The answer
        // is then delivered by hand with every result 0, which is PERMISSION_GRANTED.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        // The grant must lead the page to load the photo it was opened with and to show the main
        // menu.
        waitFor("the photo") { page.useImageBean.originUri != null }
        assertEquals(View.VISIBLE, (host.findViewById<View>(R.id.recycler_main_menu).parent as View).visibility)
    }

    @Test
    fun anEntryPresetArrivesWithThePhoto() {
        open(ccdFilter = "D1")
        // The preset given to start must reach the crop view as a group of three filters once the
        // photo has loaded.
        waitFor("the entry preset") { crop.filter is GPUImageFilterGroup }
        assertEquals(3, (crop.filter as GPUImageFilterGroup).filters.size)
    }

    @Test
    fun saveGoesToTheGalleryAndTheResultPage() {
        // Installed before open so that the save lands in the fake gallery, which can list what it
        // stored.
        val gallery = FakeGallery.install()
        open(80, 80)
        (host.findViewById<View>(R.id.ucrop).parent.parent as ViewGroup).getChildAt(2).performClick()
        // The control clicked above is the save control, child 2 of the crop view's grandparent.
        // Saving is asynchronous, so the test polls until the page starts another activity.
        waitFor("the result page") { shadowOf(host).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the shadow's queue, whereas
        // peekNextStartedActivity in the wait leaves it there.
        val next = shadowOf(host).nextStartedActivity
        assertEquals(ImageResultFragment::class.java.name, next.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        // The path carried by the result intent must be the single file the gallery holds, and it
        // must decode at the 80-pixel width of the input.
        val saved = File(next.getStringExtra(ObfuscateHelper.decode("", ""))!!)
        assertEquals(saved, gallery.files().single())
        assertEquals(80, BitmapFactory.decodeFile(saved.absolutePath).width)
    }
}
