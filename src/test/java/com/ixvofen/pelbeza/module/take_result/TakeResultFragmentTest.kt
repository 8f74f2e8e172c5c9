/*
 * Robolectric tests of TakeResultFragment. The bean given to navigate must reach the page's view
 * model, and the save button must append it to TakeResultStore.mTakeList. Removing the page while
 * the activity runs on must detach the result observer, and a null bean must finish the activity.
 */
package com.ixvofen.pelbeza.module.take_result

import android.view.View
import com.ixvofen.pelbeza.Pages
import com.ixvofen.pelbeza.data.bean.TakeResultBean
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.otaliastudios.cameraview.CameraResults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TakeResultFragmentTest {

    /**
     * mTakeList is static and shared across tests, so it is emptied before each one; otherwise an
     * earlier test's saves would break the listOf(bean) check.
     */
    @Before
    fun clearHistory() = TakeResultStore.mTakeList.clear()

    // Navigate shows the result; its button saves it into the history
    @Test
    fun showsResultAndSavesIt() {
        // CameraResults.jpeg writes a real image into the app cache, so the bean's imagePath names
        // a file that exists.
        val jpeg = CameraResults.jpeg(File(RuntimeEnvironment.getApplication().cacheDir, "t.jpg"))
        val bean = TakeResultBean(type = 299, cameraType = 689, imagePath = jpeg.path)
        val home = Pages.home()
        TakeResultFragment.navigate(home, bean)
        val page: TakeResultFragment = Pages.page(home)
        assertEquals(bean, page.viewModel.resultLive.value)

        page.onSaveClick(View(page.requireContext()))
        assertEquals(listOf(bean), TakeResultStore.mTakeList)
    }

    // a page left while its host runs on no longer observes its result
    @Test
    fun leftPageStopsObservingItsResult() {
        val home = Pages.home()
        TakeResultFragment.navigate(home, TakeResultBean(type = 299, cameraType = 689))
        val page: TakeResultFragment = Pages.page(home)
        // commitNow removes the fragment synchronously. The observer check below therefore sees
        // the state after removal, while the host activity is still alive.
        page.parentFragmentManager.beginTransaction().remove(page).commitNow()
        assertFalse(page.viewModel.resultLive.hasObservers())
    }

    @Test
    fun noResultClosesThePage() {
        val home = Pages.home()
        TakeResultFragment.navigate(home, null)
        val page: TakeResultFragment = Pages.page(home)
        assertTrue(page.requireActivity().isFinishing)
    }
}
