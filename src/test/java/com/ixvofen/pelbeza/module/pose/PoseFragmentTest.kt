/*
 * Opens the pose page inside MainActivity, chooses the first of its eight category tabs and taps
 * the first pose in the grid. That tap must start FragmentHostActivity for Take1Fragment. The
 * camera page built from that intent must show the pose guide container holding drawable all1.
 */
package com.ixvofen.pelbeza.module.pose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.FragmentHostActivity
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.module.main.MainActivity
import com.ixvofen.pelbeza.module.take1.Take1Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pose categories and grid; a tapped pose opens the camera with it as the overlay. */
@RunWith(RobolectricTestRunner::class)
class PoseFragmentTest {
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun tappedPoseIsShownOverTheCamera() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        PoseFragment.showIn(main)
        idle()
        val tabs = main.findViewById<ViewGroup>(R.id.pose_tabs)
        // Eight category tabs are expected in pose_tabs.
        assertEquals(8, tabs.childCount)
        tabs.getChildAt(0).performClick()
        idle()
        val grid = main.findViewById<RecyclerView>(R.id.pose_list)
        // The grid is measured and laid out at 1080x1920 so that view holders exist for
        // findViewHolderForAdapterPosition.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        assertEquals(8, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val camera = shadowOf(main).nextStartedActivity
        assertEquals(Take1Fragment::class.java.name, camera.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, camera).setup().get()
        idle()
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.pose_guide_container).visibility)
        // createdFromResId shows which drawable resource the guide image was created from.
        assertEquals(R.drawable.all1, shadowOf(host.findViewById<ImageView>(R.id.pose_guide).drawable).createdFromResId)
    }
}
