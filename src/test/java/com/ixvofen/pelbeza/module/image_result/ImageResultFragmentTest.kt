/*
 * Sends an image path to ImageResultFragment from the home page and checks that the page's view
 * model holds it. The retouch handler must finish the result page and start a host for
 * XiutuFragment.
 */
package com.ixvofen.pelbeza.module.image_result

import android.view.View
import com.ahzy.base.arch.FragmentHostActivity
import com.ixvofen.pelbeza.Pages
import com.otaliastudios.cameraview.CameraResults
import com.pelbeza.module.xiutu.XiutuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// An edited image is shown; "retouch" closes the result page and opens Xiutu
@RunWith(RobolectricTestRunner::class)
class ImageResultFragmentTest {

    @Test
    fun showsImageAndGoesOnToRetouch() {
        val path = CameraResults.jpeg(File(RuntimeEnvironment.getApplication().cacheDir, "e.jpg")).path
        val home = Pages.home()
        ImageResultFragment.sendResult(home, path)
        val page: ImageResultFragment = Pages.page(home)
        assertEquals(path, page.viewModel.result.value)

        // The handler is called directly with a throwaway view rather than through a click.
        page.onRetouchClick(View(page.requireContext()))
        // The result page finishes itself as it starts the next one.
        assertTrue(page.requireActivity().isFinishing)
        val next = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(XiutuFragment::class.java.name, next.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
    }
}
