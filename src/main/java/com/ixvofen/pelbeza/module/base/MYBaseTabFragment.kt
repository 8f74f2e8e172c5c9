/*
 * Base tab screen that finds a TabLayout and a ViewPager2 among the direct children of the
 * container a subclass supplies, then fills the pager with the fragments held in getTabs() and
 * labels the tabs with their text through TabLayoutMediator. When the activity is created, it
 * styles the status bar, requests an interstitial ad with the page tag and then calls setupTabs.
 * After that, each tab selection runs the registered callback and requests an ad with the page
 * name. getTabs() is called again on every lookup, so it should return the same tabs each time.
 */
package com.ixvofen.pelbeza.module.base

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ahzy.base.arch.BaseVMFragment
import com.ahzy.base.arch.BaseViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvofen.pelbeza.commd.AdDisplayHelper
import com.ixvofen.pelbeza.commd.CommonUtils

abstract class MYBaseTabFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {

    abstract fun getTabs(): List<Tab>
    abstract fun getContainer(): FrameLayout

    /**
     * Nothing here assigns this, so getPageName returns null unless a subclass overrides it.
     */
    private var pageName: String? = null
    open fun getPageName(): String? {
        return pageName
    }

    private val pageTag: String? = ""
    open fun getPageTag(): String? {
        return pageTag
    }

    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout

    /**
     * Defaults to a no-op, so selecting a tab before setTabChangeCallback is called only triggers
     * the ad request.
     */
    private var tabChangeCallback: (Tab) -> Unit = {}

    fun getTabChangeCallback() = tabChangeCallback

    fun setupTabs() {
        // 遍历容器，一次性获取 TabLayout 和 ViewPager2
        for (i in 0 until getContainer().childCount) {
            val view = getContainer()[i]
            when (view) {
                is TabLayout -> tabLayout = view
                is ViewPager2 -> viewPager = view
                else -> continue
            }
        }
        // If either view is missing, setup stops here and no adapter or listener is attached.
        if (!::tabLayout.isInitialized || !::viewPager.isInitialized) return

        // Keeps every tab's page alive, e.g. 3 tabs give a limit of 3; getTabs() must not be
        // empty, because ViewPager2 rejects a limit of 0.
        viewPager.offscreenPageLimit = getTabs().size
        val adapter = object : FragmentStateAdapter(this@MYBaseTabFragment) {
            override fun createFragment(position: Int): Fragment {
                // Hands the pager the fragment instance stored in the Tab rather than creating a
                // new one; a Tab without a fragment throws here.
                return getTabs()[position].getFragment()!!
            }

            override fun getItemCount(): Int {
                return getTabs().size
            }
        }
        viewPager.adapter = adapter

        // 绑定 TabLayout 和 ViewPager2
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = getTabs()[position].getLabel()
        }.attach()

        // 监听 Tab 选择事件
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to the first entry.
                val tabData = getTabs()[tab?.position ?: 0]
                tabChangeCallback(tabData)
                AdDisplayHelper.showInterstitialAd(requireActivity(), getPageName())
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Should run before the pager creates that tab's page, since the adapter uses the stored
     * fragment as is; does nothing if the tab has no fragment.
     */
    fun setTabArguments(index: Int, bundle: Bundle) {
        getTabs()[index].getFragment()?.arguments = bundle
    }

    /**
     * 设置 Tab 切换回调
     */
    fun setTabChangeCallback(callback: (Tab) -> Unit) {
        tabChangeCallback = callback
    }

    override fun isAdEnabled(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        CommonUtils.applyStatusBarStyle(requireActivity())
        AdDisplayHelper.showInterstitialAd(requireActivity(), getPageTag())
        setupTabs()
    }

    /**
     * Pairs a tab label with its page fragment; as a data class, equality also compares the
     * fragment.
     */
    data class Tab(
        private val text: String,
        private var fragment: Fragment? = null
    ) {
        fun getFragment(): Fragment? {
            return fragment
        }

        fun getLabel(): String {
            return text
        }

        fun setFragment(fragment: Fragment?) {
            this.fragment = fragment
        }
    }

}
