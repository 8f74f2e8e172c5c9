/*
 * Calls helper objects one by one against a fresh main activity: sharing through the file
 * provider, the clipboard, the click throttle, vibration, date formatting and parsing, tab
 * binding, the tab base fragment, bitmap merging, the camera preview and ViewBindingInflater. Test
 * files are written into the cache directory. Results are read back through Robolectric shadows,
 * namely the next started activity, the vibrator state and the bound camera use case.
 */
package com.ixvofen.pelbeza.commd

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ahzy.base.arch.BaseViewModel
import com.google.android.material.tabs.TabLayout
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.databinding.ActivityMainBinding
import com.ixvofen.pelbeza.databinding.ItemDesignPetCardAddBinding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.base.MYBaseTabFragment
import com.ixvofen.pelbeza.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The helpers no screen calls yet, each through its public call. */
@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    /**
     * Two bytes make the file exist and be non-empty without being a decodable image; the merge
     * test depends on that.
     */
    private fun file(name: String) = File(main.cacheDir, name).apply { writeBytes(byteArrayOf(7, 8)) }

    @Test
    fun shareHelperSendsFilesThroughTheAppsFileProvider() {
        com.pelbeza.module.refine.EditingTestKit.deviceStorage()
        val a = file("a.jpg")
        ShareHelper.shareFile(main, a.path)
        // The share goes out wrapped in a chooser, so the real send intent is read from the
        // chooser's EXTRA_INTENT.
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(CommonUtils.getFileUri(a), uri)
        // The URI authority equals the package name, so it is the app's own provider that serves
        // the file.
        assertEquals(main.packageName, uri.authority)

        ShareHelper.shareFiles(main, listOf(a.path, file("b.jpg").path))
        val many = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, many.action)
        assertEquals(2, many.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)

        // A path with no file behind it starts no activity at all.
        ShareHelper.shareFile(main, File(main.cacheDir, "missing.jpg").path)
        assertNull(shadowOf(main).nextStartedActivity)
        assertNull(CommonUtils.getFileUri(null))
        val page = main.supportFragmentManager.findFragmentById(R.id.content_layout)!!
        // Only checks that the fragment overload builds a URI that keeps the file's extension.
        assertTrue(FileUtil.getFileUri(page, a.path).toString().endsWith(".jpg"))
    }

    @Test
    fun commonUtilsClipboardClicksAndVibration() {
        CommonUtils.copyToClipboard("pelbeza")
        assertEquals("pelbeza", CommonUtils.getClipboardText())
        CommonUtils.clearClipboard()
        assertNull(CommonUtils.getClipboardText())
        // The first click passes the throttle, and an immediate second one falls inside its window
        // and is refused.
        assertTrue(CommonUtils.isClickAllowed())
        assertFalse(CommonUtils.isClickAllowed())
        CommonUtils.vibrate(main, 300)
        val vibrator = main.getSystemService(VibratorManager::class.java).defaultVibrator
        // After a 300 ms request, the default vibrator of the VibratorManager reports that it is
        // vibrating.
        assertTrue(shadowOf(vibrator as Vibrator).isVibrating)
    }

    @Test
    fun timeUtilsFormatAndParse() {
        // Parsing and formatting use the same default time zone, so the round trip keeps the
        // wall-clock fields: 07:08:09 comes back as 07:08 in the slash pattern.
        val millis = TimeUtils.parseMillis("2024-03-05 07:08:09", TimeUtils.DASH_DATE_COLON_HMS)
        assertEquals("2024/03/05 07:08", TimeUtils.formatTime(millis, TimeUtils.SLASH_DATE_COLON_HM))
        val date = TimeUtils.parseCalendar("2024-03-05 07:08:09", TimeUtils.DASH_DATE_COLON_HMS)
        // The calendar accessors return zero-padded strings, e.g. month "03" and hour "07".
        assertEquals(listOf("2024", "03", "05", "07", "08", "09"),
            listOf(date.year(), date.month(), date.day(), date.hour(), date.minute(), date.second()))
        // 5 March 2024 is a Tuesday, and the test expects "2" as its name in the first list of
        // WEEK_NUMBER_NAMES.
        assertEquals("2", TimeUtils.getWeekName(millis, TimeUtils.WEEK_NUMBER_NAMES.first))
    }

    @Test
    fun tabLayoutManagerBindsTabsToPages() {
        val items = listOf(FragmentItem("a", Fragment()), FragmentItem("b", Fragment()))
        val tabs = TabLayout(main)
        val pager = ViewPager2(main).apply { id = View.generateViewId() }
        // TabLayoutManager looks for a TabLayout and a ViewPager2 inside the container it is
        // given; the pager needs an id for its fragment adapter.
        val container = FrameLayout(main).apply { addView(tabs); addView(pager) }
        main.setContentView(container)
        var picked: FragmentItem? = null
        val manager = TabLayoutManager(main, container)
        manager.bindTabs(items) { picked = it }
        idle()
        // Tab texts follow the item titles in list order.
        assertEquals(listOf("a", "b"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        idle()
        assertSame(items[1], picked)
        // Selecting a tab reports its item and also moves the pager to the same index.
        assertEquals(1, pager.currentItem)
        val args = Bundle()
        manager.setTabArguments(0, args)
        // The bundle itself becomes the fragment's arguments, not a copy.
        assertSame(args, items[0].fragment!!.arguments)
        // A container without a TabLayout and pager makes bindTabs throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { TabLayoutManager(main, FrameLayout(main)).bindTabs(items) {} }
    }

    /**
     * A minimal MYBaseTabFragment over an existing binding, whose two tabs live in a frame holding
     * a TabLayout and a ViewPager2.
     */
    class TabsPage : MYBaseTabFragment<ItemDesignPetCardAddBinding, BaseViewModel>() {
        val pages = listOf(Tab("a", Fragment()), Tab("b", Fragment()))
        /**
         * The frame is built on first access, which has to come after the view is created, because
         * requireContext and binding are used inside.
         */
        private val frame by lazy {
            FrameLayout(requireContext()).apply {
                addView(TabLayout(context))
                addView(ViewPager2(context).apply { id = View.generateViewId() })
                binding.root.addView(this)
            }
        }
        override val viewModel by lazy { BaseViewModel(requireActivity().application) }
        override fun getTabs() = pages
        override fun getContainer() = frame
    }

    @Test
    fun tabFragmentKeepsItsPagesInItsOwnFragmentManager() {
        val page = TabsPage()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        // The tab pages are added to the page's child fragment manager, not to the activity's.
        assertSame(page.childFragmentManager, page.pages[0].getFragment()!!.parentFragmentManager)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mergeBitmapsVerticallyGivesNothingWhenNoPathIsAnImage() {
        // The only path holds two non-image bytes, so nothing decodes and the merge returns null;
        // native graphics mode gives real bitmap decoding.
        assertNull(FileUtil.mergeBitmapsVertically(listOf(file("a.jpg").path)))
    }

    @Test
    fun cameraPreviewHelperBindsTheBackCameraAfterThePermission() {
        val capture = ImageCapture()
        var surfaceAsked = false
        // startPreview binds the capture use case to the process camera provider and asks for the
        // preview surface through the callback.
        CameraPreviewHelper.startPreview(main, { surfaceAsked = true }, capture)
        idle()
        assertTrue(ProcessCameraProvider.getInstance(main).get().isBound(capture))
        assertTrue(surfaceAsked)

        // With the camera permission already granted, the callback runs once the looper is idled.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        var granted = false
        CameraPreviewHelper.requestCameraPermission(main.supportFragmentManager.findFragmentById(R.id.content_layout)!!) { granted = true }
        idle()
        assertTrue(granted)
    }

    @Test
    fun viewBindingInflaterNeedsTheFactoryItLooksUpByItsHiddenName() {
        // subtract(5, 2) gives 3.
        assertEquals(3, ViewBindingInflater.subtract(5, 2))
        // The generated ActivityMainBinding has no method under the name inflateBinding looks up,
        // so the reflective lookup throws NoSuchMethodException.
        assertThrows(NoSuchMethodException::class.java) {
            ViewBindingInflater.inflateBinding<ActivityMainBinding>(ActivityMainBinding::class.java.name, main.layoutInflater, null)
        }
    }
}
