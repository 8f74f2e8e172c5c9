/*
 * Checks that MainDataVm and TakeResultStore work together: results saved through the view model
 * go into the shared TakeResultStore.mTakeList, come back after a simulated restart, can be
 * filtered by camera type and stay deleted. Each test builds its own MainDataVm on the Robolectric
 * application. The history list and AhzyUserLiveData are process-wide, so tests clear or reset
 * them before moving on.
 */
package com.ixvofen.pelbeza.module.main

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.ahzy.common.data.bean.AhzyGlobalLiveData
import com.ahzy.common.data.bean.User
import com.ixvofen.pelbeza.MyApplication
import com.ixvofen.pelbeza.data.bean.TakeResultBean
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Take history saved through MainDataVm, kept as JSON, reloaded at the next start, deleted, filtered. */
@RunWith(RobolectricTestRunner::class)
class TakeHistoryTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Runs the main looper three times, so work posted by tasks that already ran, such as a reload
     * that posts its result, also finishes before the next assertion.
     */
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    /** A new process starts with nothing in memory; the app reloads the history when its ad options are loaded. */
    private fun restart() {
        // Emptying the in-memory list first means any entries present afterwards must have come
        // from the reload.
        TakeResultStore.mTakeList.clear()
        app.initAds {}
        idle()
    }

    @Test
    fun savedResultsSurviveARestartAndCanBeDeleted() {
        idle()
        // Idling before clearing lets pending start-up work run first, so the clear is the last
        // change made before the two saves.
        TakeResultStore.mTakeList.clear()
        val vm = MainDataVm(app)
        vm.saveResult("/sdcard/a.jpg", MainDataVm.TYPE_IMAGE, MainDataVm.CODE_589)
        vm.saveResult("/sdcard/b.mp4", MainDataVm.TYPE_VIDEO, MainDataVm.CAMERA_TYPE_DEFAULT)
        val saved = TakeResultStore.mTakeList.toList()
        // An image result carries only imagePath and a video result only videoPath, and the other
        // path stays null.
        assertEquals(listOf("/sdcard/a.jpg", null), saved.map { it.imagePath })
        assertEquals(listOf(null, "/sdcard/b.mp4"), saved.map { it.videoPath })

        restart()
        assertEquals(saved, TakeResultStore.mTakeList)

        vm.cameraTypeLive.value = MainDataVm.CODE_589
        vm.filterByCameraType()
        // With the camera type set to CODE_589, only the first result, the one saved with
        // CODE_589, remains in takeList.
        assertEquals(listOf(saved[0]), vm.takeList.value)

        TakeResultStore.deleteItem(saved[0])
        // Restarting after the delete shows that deleteItem changed the stored history and not
        // only the list in memory.
        restart()
        assertEquals(listOf<TakeResultBean>(saved[1]), TakeResultStore.mTakeList)
    }

    @Test
    fun hasAccessStaysTheFreeAccessGateAfterARefresh() {
        val vm = MainDataVm(app)
        AhzyGlobalLiveData.AhzyUserLiveData.value = User(mStatus = true)
        vm.refreshUserState()
        assertFalse(vm.hasAccess.value!!)
        // Puts back a default user, because AhzyUserLiveData is global and later tests would
        // otherwise see this user.
        AhzyGlobalLiveData.AhzyUserLiveData.value = User()
    }

    @Test
    fun aClearedViewModelStopsFollowingTheUser() {
        val store = ViewModelStore()
        val vm = ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory(app)).get(MainDataVm::class.java)
        // Clearing the store clears the view model, and after that a new global user must not
        // reach vm.userLiveData.
        store.clear()
        AhzyGlobalLiveData.AhzyUserLiveData.value = User()
        assertNotSame(AhzyGlobalLiveData.AhzyUserLiveData.value, vm.userLiveData.value)
    }
}
