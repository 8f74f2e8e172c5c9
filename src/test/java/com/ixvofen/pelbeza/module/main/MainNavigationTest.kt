/*
 * Taps each bottom bar button of MainActivity and checks the page index of the design page, the
 * Mine fragment, or the camera intent that results. A second test switches to each sub-page,
 * presses back and expects its parent page, using one activity for all of them.
 */
package com.ixvofen.pelbeza.module.main

import android.os.Looper
import android.view.View
import com.ahzy.base.arch.FragmentHostActivity
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.module.design.DesignPageFragment
import com.ixvofen.pelbeza.module.mine.MineFragment
import com.ixvofen.pelbeza.module.take1.Take1Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bottom bar of the design pages and of Mine, and back from sub-pages to their parent. */
@RunWith(RobolectricTestRunner::class)
class MainNavigationTest {
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    /**
     * The fragment currently in the content area.
     */
    private fun content() = main.supportFragmentManager.findFragmentById(R.id.content_layout)
    /**
     * Reads the page index from the page fragment's arguments, -1 when absent; the cast throws on
     * a fragment that is not a design page.
     */
    private fun page() = (content() as DesignPageFragment).requireArguments().getInt(ObfuscateHelper.decode("", ""), -1)
    private fun tap(id: Int) { main.findViewById<View>(id).performClick(); idle() }

    @Test
    fun bottomBarReachesEachTab() {
        assertEquals(DesignPageFragment.PAGE_HOME, page())
        tap(R.id.nav_one_key)
        assertEquals(DesignPageFragment.PAGE_ONE_KEY, page())
        tap(R.id.nav_mine)
        // Mine is not a design page, so it is checked by type.
        assertTrue(content() is MineFragment)
        tap(R.id.nav_pet)
        assertEquals(DesignPageFragment.PAGE_PET, page())
        tap(R.id.nav_home)
        assertEquals(DesignPageFragment.PAGE_HOME, page())
        // The camera button starts Take1Fragment in a host with an int extra equal to
        // MainDataVm.TYPE_IMAGE; -1 would mean the extra is missing.
        tap(R.id.nav_camera)
        val camera = shadowOf(main).nextStartedActivity
        assertEquals(Take1Fragment::class.java.name, camera.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        assertEquals(MainDataVm.TYPE_IMAGE, camera.getIntExtra(ObfuscateHelper.decode("", ""), -1))
    }

    @Test
    fun backReturnsSubPagesToTheirParent() {
        // (page 9, the album detail, shows only with an album picked; without one it goes to 5 itself)
        for ((sub, parent) in listOf(4 to 0, 6 to 0, 5 to 2, 10 to 2, 7 to 5, 8 to 5)) {
            main.switchPage(sub, false)
            idle()
            assertEquals(sub, page())
            // onBackPressed is called directly instead of through a key event.
            main.onBackPressed()
            idle()
            assertEquals("back from $sub", parent, page())
        }
    }
}
