/*
 * Test helpers that follow the app's navigation through Robolectric. home gives a started host
 * activity. started drops queued intents without a component from the front of the queue; next
 * then pops the following intent, builds and sets up that activity, and runs AppDriver.idle. page
 * does the same as next and returns the only BaseVMFragment in the new host.
 */
package com.ixvofen.pelbeza

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ahzy.base.arch.BaseVMFragment
import com.ahzy.base.arch.FragmentHostActivity
import com.ixvofen.pelbeza.module.AppDriver
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helper for the camera and result tests: starts pages through their launchers, as the app does. */
object Pages {

    /** A plain framework host with no page, to call a launcher from. */
    fun home(): FragmentActivity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()

    /** Whether [from] has started an activity (permission requests aside) not yet taken by [next]. */
    fun started(from: Activity): Boolean {
        val s = shadowOf(from)
        // Intents with no component, such as permission requests, are consumed here, so a later
        // call will not see them again.
        while (s.peekNextStartedActivity() != null && s.peekNextStartedActivity().component == null) s.nextStartedActivity
        return s.peekNextStartedActivity() != null
    }

    /** Creates the activity [from] started last (permission requests aside). */
    fun <A : Activity> next(from: Activity): A {
        // Called for its side effect: it clears the component-less intents so the next intent
        // taken is a real activity start.
        started(from)
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(cls, intent).setup().get().also { AppDriver.idle() }
    }

    /** The page fragment in the framework host that [from] started last. */
    fun <F : Fragment> page(from: Activity): F {
        val host: FragmentActivity = next(from)
        @Suppress("UNCHECKED_CAST")
        return host.supportFragmentManager.fragments.single { it is BaseVMFragment<*, *> } as F
    }
}
