/*
 * Hosts the app's main pages in one content container and shows interstitial ads after page
 * changes. switchPage puts MineFragment in the container for index 3 and
 * DesignPageFragment.newInstance(index) for any other index, records currentPage, and shows an ad
 * once the commit has run if asked to. replaceContent and replaceContentWithAd swap in any
 * fragment; only the first adds a back-stack entry. onBackPressed first pops that back stack and
 * only then maps sub-page indices to their parent pages. Each switch makes the window fullscreen
 * again, and a back-stack listener does the same after pops.
 */
package com.ixvofen.pelbeza.module.main

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ahzy.base.util.Router
import com.ahzy.common.module.main.AhzyMainActivity
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.commd.AdDisplayHelper
import com.ixvofen.pelbeza.databinding.ActivityMainBinding
import com.ixvofen.pelbeza.module.design.DesignPageFragment
import com.ixvofen.pelbeza.module.guide.GuideFragment
import com.ixvofen.pelbeza.module.mine.MineFragment
import com.ixvofen.pelbeza.module.take2.Take2Fragment
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AhzyMainActivity<ActivityMainBinding, MainVm>() {

    /**
     * Set only by switchPage; read by selectPage and onBackPressed. replaceContent leaves it
     * unchanged.
     */
    private var currentPage = 0

    companion object {
        // Pages that are switched to without an interstitial by default
        val adExemptPages = setOf(0, 1, 2, 3)

        fun launch(context: Any) {
            Router.with(context).startActivity(MainActivity::class.java)
        }
    }

    override fun provideViewModel(): MainVm {
        // Returns the lazily created mainVm delegate below.
        return mainVm
    }

    private fun showInterstitialAdAfterSwitch() {
        // Guards against showing an ad on an activity that is closing, since this runs from a
        // posted callback.
        if (!isFinishing && !isDestroyed) {
            AdDisplayHelper.showInterstitialAd(this, ObfuscateHelper.decode("", ""))
        }
    }

    private fun restoreFullscreen() {
        // Runs on every back-stack change, so the window goes back to fullscreen after a pop.
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        setFullscreen(true)
    }

    fun setFullscreen(isFullscreen: Boolean) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        // true draws the layout behind a transparent status bar; false gives a white bar with
        // content laid out below it. Both keep light-status-bar (dark icon) styling.
        if (isFullscreen) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
        } else {
            window.statusBarColor = Color.WHITE
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        setFullscreen(true)
        // The binding gets a lifecycle owner so that bound observable data updates, and the page
        // is set to this activity so layout click handlers such as onTakePhoto can reach it.
        requireBinding().lifecycleOwner = this
        requireBinding().vm = provideViewModel()
        requireBinding().page = this

        supportFragmentManager.addOnBackStackChangedListener {
            restoreFullscreen()
        }

        if (intent.getBooleanExtra(ObfuscateHelper.decode("", ""), false)) {
            // The flag is removed so this intent does not open the guide a second time; commitNow
            // adds the guide synchronously with no back-stack entry.
            intent.removeExtra(ObfuscateHelper.decode("", ""))
            supportFragmentManager.beginTransaction()
                .replace(requireBinding().contentLayout.id, GuideFragment())
                .commitNow()
        } else {
            // Opens page 0 with showAd set to true, overriding the exemption.
            switchPage(0, true, ObfuscateHelper.decode("", ""))
        }
    }

    fun selectPage(index: Int) {
        // Taps on the current page are ignored; other selections always request an ad, even for
        // exempt pages.
        if (index == currentPage) return
        switchPage(index, true, ObfuscateHelper.decode("", ""))
    }

    fun switchPage(index: Int, showAd: Boolean = !adExemptPages.contains(index), adSwitch: String = ObfuscateHelper.decode("", "")) {
        setFullscreen(true)
        currentPage = index
        // Every index other than 3, including the sub-pages 4 to 10 reached from back navigation,
        // goes to DesignPageFragment; runOnCommit runs the ad only after the transaction has been
        // executed.
        if (index == 3) {
            supportFragmentManager.beginTransaction()
                .replace(requireBinding().contentLayout.id, MineFragment())
                .runOnCommit { showMineAd(showAd, adSwitch) }
                .commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(requireBinding().contentLayout.id, DesignPageFragment.newInstance(index))
                .runOnCommit { showDesignAd(showAd, adSwitch) }
                .commitAllowingStateLoss()
        }
    }

    fun replaceContent(fragment: Fragment, showAd: Boolean = true) {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        setFullscreen(true)
        supportFragmentManager.beginTransaction()
            .replace(requireBinding().contentLayout.id, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
        if (showAd) {
            // The ad is posted to the container's message queue and not tied to the commit.
            requireBinding().contentLayout.post {
                showInterstitialAdAfterSwitch()
            }
        }
    }

    fun replaceContentWithAd(fragment: Fragment, showAd: Boolean = true) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        setFullscreen(true)
        // Without addToBackStack, Back skips the fragment popping and goes straight to the
        // currentPage mapping.
        supportFragmentManager.beginTransaction()
            .replace(requireBinding().contentLayout.id, fragment)
            .runOnCommit {
                if (File("").exists()) {
                    ObfuscateHelper.junkMethod()
                }
                if (showAd && !isFinishing && !isDestroyed) {
                    AdDisplayHelper.showInterstitialAd(this, ObfuscateHelper.decode("", ""))
                }
            }
            .commitAllowingStateLoss()
    }

    fun onTakePhoto(v: View) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        Take2Fragment.start(this)
    }

    override fun onBackPressed() {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        // Fragments added through replaceContent are popped first, before any page mapping.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        // Sub-pages return to their parent page
        when (currentPage) {
            4, 6 -> switchPage(0)
            5 -> switchPage(2)
            7,
            8,
            -> switchPage(5)
            9 -> switchPage(5)
            10 -> switchPage(2)
            else -> super.onBackPressed()
        }
    }

    private fun showDesignAd(showAd: Boolean, adSwitch: String) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        // Same checks as showMineAd.
        if (!showAd || isFinishing || isDestroyed) return
        AdDisplayHelper.showInterstitialAd(this, adSwitch)
    }

    private fun showMineAd(showAd: Boolean, adSwitch: String) {
        if (!showAd || isFinishing || isDestroyed) return
        AdDisplayHelper.showInterstitialAd(this, adSwitch)
    }

    /**
     * Created lazily on first access, which happens in initView through provideViewModel.
     */
    private val mainVm: MainVm by viewModel()
}
