/*
 * Checks that every ad helper runs its continuation at once and without showing an ad, that
 * verifyVip takes its success branch, and that the native-ad slot ends up hidden. A second test
 * calls the two first-use gates and reads back what they stored in shared preferences.
 */
package com.ixvofen.pelbeza.commd

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Every ad call continues at once with no ad; the VIP check and the first-use gates behave as written. */
@RunWith(RobolectricTestRunner::class)
class AdDisplayHelperTest {
    /**
     * Three idle passes also run the work that earlier idle passes posted.
     */
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
    /**
     * JUnit creates a new test instance per test method, so each test gets a freshly set-up main
     * activity.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    @Test
    fun adCallsContinueAtOnce() {
        val ran = mutableListOf<String>()
        AdDisplayHelper.showInterstitialAd(main, ObfuscateHelper.decode("", "")) { ran += "interstitial" }
        AdDisplayHelper.showAd(main) { ran += "ad" }
        AdDisplayHelper.showAdForFeature(main, null) { ran += "feature" }
        AdDisplayHelper.runOnceSafely(main) { ran += "once" }
        AdDisplayHelper.showRewardUnlock(main, ObfuscateHelper.decode("", "")) { ran += "reward" }
        AdDisplayHelper.verifyVip(main, { ran += "vip ok" }, { ran += "vip refused" })
        // The exact order shows that each callback ran before the next helper was called, and that
        // the refusal callback of verifyVip never ran.
        assertEquals(listOf("interstitial", "ad", "feature", "once", "reward", "vip ok"), ran)

        val adView = FrameLayout(main)
        AdDisplayHelper.showNativeAd(main.supportFragmentManager.findFragmentById(R.id.content_layout)!!, "", adView)
        assertEquals(View.GONE, adView.visibility)
    }

    @Test
    fun firstUseGatesKeepTheirOwnFlags() {
        var runs = 0
        // launchFirstUse runs its block on both calls; the gate only records the first use and
        // never blocks later ones.
        repeat(2) { AdDisplayHelper.launchFirstUse(main) { runs++ } }
        AdDisplayHelper.launchFirstUseChecked(main) { runs++ }
        assertEquals(3, runs)
        // the two gates each stored their first use, next to nothing else in the shared preferences
        val store = main.getSharedPreferences(ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE).all
        // Exactly two entries, both true, means each gate wrote its own key and nothing else was
        // stored in that file.
        assertEquals(listOf(true, true), store.values.toList())
    }
}
