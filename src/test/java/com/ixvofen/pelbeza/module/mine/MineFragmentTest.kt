/*
 * Drives the Mine page inside MainActivity. switchPage(3, false) shows MineFragment in
 * content_layout, and then each button is tapped and its outcome checked. The album, contact and
 * privacy buttons start FragmentHostActivity, and its EXTRA_FRAGMENT extra names the target
 * fragment. The update button shows a toast. The collection button swaps the content for
 * TemplateCollectionFragment, and a back press returns to MineFragment.
 */
package com.ixvofen.pelbeza.module.mine

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ahzy.base.arch.FragmentHostActivity
import com.ahzy.common.module.mine.contactus.ContactUsFragment
import com.ahzy.common.module.mine.privacylist.PrivacyListFragment
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.module.file_list.FileListFragment
import com.ixvofen.pelbeza.module.main.MainActivity
import com.ixvofen.pelbeza.module.template.TemplateCollectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Mine page's buttons reach their targets; the version is shown. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun mineButtonsReachTheirTargets() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.switchPage(3, false)
        idle()
        // Each tap idles afterwards, so a click's posted work finishes before the check.
        fun tap(id: Int) { main.findViewById<View>(id).performClick(); idle() }
        // nextStartedActivity consumes the intent it returns, so each call sees only the activity
        // started by the latest tap.
        fun started() = shadowOf(main).nextStartedActivity.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT)

        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_layout) is MineFragment)
        // The shown version must equal versionName as read from the package manager for this
        // package.
        assertEquals(main.packageManager.getPackageInfo(main.packageName, 0).versionName,
            main.findViewById<TextView>(R.id.tv_app_version).text.toString())
        tap(R.id.action_mine_album)
        assertEquals(FileListFragment::class.java.name, started())
        tap(R.id.action_mine_contact)
        assertEquals(ContactUsFragment::class.java.name, started())
        tap(R.id.action_mine_privacy)
        assertEquals(PrivacyListFragment::class.java.name, started())
        tap(R.id.action_mine_update)
        assertNotNull(ShadowToast.getLatestToast())
        tap(R.id.action_mine_collection)
        // This button changes the fragment in content_layout instead of starting an activity.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_layout) is TemplateCollectionFragment)
        main.onBackPressed()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_layout) is MineFragment)
    }
}
