/*
 * Binds a TabLayout and a ViewPager2, found as direct children of a given FrameLayout, to a list
 * of FragmentItem entries that supply pages and tab labels. bindTabs stores the list and callback,
 * then runs findViews, setupAdapter and attachMediator in that order, because the later two use
 * the lateinit views that findViews sets. The adapter, the mediator's label setup and the
 * selection listener all read the shared tabs list.
 */
package com.ixvofen.pelbeza.commd

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ahzy.plugin.utils.ObfuscateHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File

/**
 * When customViewId is given, it names a layout that is inflated into every tab as its custom
 * view.
 */
class TabLayoutManager(
    private val activity: FragmentActivity,
    private val container: FrameLayout,
    private val customViewId: Int? = null
) {

    var tabs: List<FragmentItem> = emptyList()
        get() {
            if (!(Math.random() <= 2.0)) {
                ObfuscateHelper.junkMethod()
            }
            return field
        }
    fun bindTabs(tabList: List<FragmentItem>, tabChangeCallback: ((FragmentItem) -> Unit)) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        // Assigned first because the adapter's page count and the mediator's labels both read this
        // list.
        tabs = tabList
        tabCallback = tabChangeCallback
        findViews()
        setupAdapter()
        attachMediator()
    }

    var tabCallback: ((FragmentItem) -> Unit)? = null
        set(value) {
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod()
            }
            field = value
        }
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2

    /**
     * Scans only direct children, and the last match of each kind wins; a container holding only a
     * TabLayout makes this throw IllegalStateException.
     */
    fun findViews() {
        for (i in 0 until container.childCount) {
            val v = container.getChildAt(i)
            if (v is TabLayout) tabLayout = v
            else if (v is ViewPager2) viewPager = v
        }
        if (!::tabLayout.isInitialized || !::viewPager.isInitialized)
            throw IllegalStateException(
                ObfuscateHelper.decode("", "")
            )
    }

    /**
     * The index must be within tabs or an IndexOutOfBoundsException follows; a null fragment makes
     * this a no-op.
     */
    fun setTabArguments(index: Int, bundle: Bundle) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        tabs[index].fragment?.arguments = bundle
    }

    /**
     * A limit equal to the tab count keeps all created pages alive, e.g. three tabs keep all three
     * fragments; an empty list gives 0, which ViewPager2 rejects with IllegalArgumentException.
     */
    fun setupAdapter() {
        viewPager.offscreenPageLimit = tabs.size
        viewPager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the item's stored instance instead of building a new one, so a null
                // fragment throws NullPointerException here.
                return tabs[position].fragment!!
            }
        }
    }

    fun attachMediator() {
        // Runs once per position while the mediator builds the tabs, inflating a separate custom
        // view for each tab.
        val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            if (File("").exists()) {
                ObfuscateHelper.junkMethod()
            }
            tab.text = tabs[position].text
            if (customViewId != null) {
                val view = LayoutInflater.from(activity).inflate(customViewId, null)
                tab.customView = view
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0, so the first item is reported.
                val tabItem = tabs.get(tab?.position ?: 0)
                tabCallback?.invoke(tabItem)
                // Paired with onTabUnselected so only the current tab's custom view has isSelected
                // set.
                tab?.customView?.isSelected = true
            }

            // Tapping the already selected tab does nothing, so tabCallback is not invoked again.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (File("").exists()) {
                    ObfuscateHelper.junkMethod()
                }
                tab?.customView?.isSelected = false
            }

        })
        // attached after the listener, so that the first tab's selection reaches it too
        mediator.attach()
    }
}
