/*
 * Robolectric tests for the routing from splash to main. startSplash runs the splash screen, then
 * checks that progress reached 100%, that MainActivity was started next and that the splash is
 * finishing. The first test expects a fresh app to flag its first start and show the guide. The
 * second walks the guide's three pages to the home page, runs a first-use gate, and then expects a
 * new start to skip the guide.
 */
package com.ixvofen.pelbeza

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.commd.AdDisplayHelper
import com.ixvofen.pelbeza.module.design.DesignPageFragment
import com.ixvofen.pelbeza.module.guide.GuideFragment
import com.ixvofen.pelbeza.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start (splash -> guide on a first start, home later) and the guide. */
@RunWith(RobolectricTestRunner::class)
class StartAndGuideTest {
    /**
     * Runs three passes of the main looper, so work posted by earlier posted work (progress steps,
     * fragment transactions) also gets to run.
     */
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    private fun startSplash(): Pair<SplashActivity, Intent> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        assertEquals("100%", splash.findViewById<TextView>(R.id.progress_percent).text.toString())
        // nextStartedActivity takes the intent off the queue, so each splash run is checked
        // against its own start.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        return splash to next
    }

    private fun content(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.content_layout)

    @Test
    fun firstStartShowsTheGuide() {
        val (_, next) = startSplash()
        // Robolectric resets app state between tests, so this run is a first start and the extra
        // must be true.
        assertTrue(next.getBooleanExtra(ObfuscateHelper.decode("", ""), false))
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        assertTrue(content(main) is GuideFragment)
    }

    @Test
    fun guideEndOpensHomeAndTheNextStartSkipsIt() {
        val guideIntent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(ObfuscateHelper.decode("", ""), true)
        val main = Robolectric.buildActivity(MainActivity::class.java, guideIntent).setup().get()
        idle()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        val next = main.findViewById<TextView>(R.id.guide_action)
        // Two clicks move from page 0 to page 2; the third click, on the last page, leaves the
        // guide.
        assertEquals(3, pager.adapter!!.count)
        next.performClick(); idle()
        next.performClick(); idle()
        assertEquals(2, pager.currentItem)
        assertTrue(content(main) is GuideFragment)
        next.performClick(); idle()
        val home = content(main) as DesignPageFragment
        // The -1 default makes a missing argument fail this assertion instead of passing by
        // accident.
        assertEquals(DesignPageFragment.PAGE_HOME, home.requireArguments().getInt(ObfuscateHelper.decode("", ""), -1))

        // A first-use gate writes into the same preferences; it must not touch the guide's flag.
        AdDisplayHelper.launchFirstUse(main) {}
        idle()

        // This second splash run, in the same test, reads the flag the guide's end wrote, so its
        // extra must be false.
        val (_, again) = startSplash()
        assertFalse(again.getBooleanExtra(ObfuscateHelper.decode("", ""), false))
        val main2 = Robolectric.buildActivity(MainActivity::class.java, again).setup().get()
        idle()
        assertTrue(content(main2) is DesignPageFragment)
    }
}
