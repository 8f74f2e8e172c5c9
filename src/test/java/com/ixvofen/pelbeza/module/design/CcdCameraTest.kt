/*
 * Exercises the CCD camera activity, its image filter page and its scene preview against two fake
 * camera2 devices registered with the shadow CameraManager. openCamera calls Design.grant, adds a
 * back and a front camera, hands the not-yet-created activity to Design.withGles, and only then
 * runs the lifecycle. Private state is read by reflection: the activity's camera controller and
 * the brightness value inside a filter group. Panels opened by the camera are dialogs, reached
 * through ShadowDialog's latest dialog and walked by child index. One test feeds YuvConverter a
 * hand-built YUV_420_888 image with row padding and a crop.
 */
package com.ixvofen.pelbeza.module.design

import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.Image
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import com.ahzy.base.arch.FragmentHostActivity
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.module.design.Design.app
import com.ixvofen.pelbeza.module.design.Design.idle
import com.ixvofen.pelbeza.module.design.Design.tap
import com.ixvofen.pelbeza.module.take3.result.AddBgFragment
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraDeviceImpl
import org.robolectric.shadows.ShadowDialog
import java.nio.ByteBuffer

/** CCD camera, a CCD preset on a gallery photo, a CCD scene. (capture() waits for a GL frame that never comes here.) */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CcdCameraTest.CameraDeviceShadow::class])
class CcdCameraTest {
    /** Android runs a null-handler capture session on the calling thread's looper; Robolectric's shadow posts to the null handler. */
    @Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl", isInAndroidSdk = false)
    class CameraDeviceShadow : ShadowCameraDeviceImpl() {
        /**
         * Giving the session a handler on the caller's looper means its callbacks run when the
         * test idles that looper, so the session is configured during setup; Looper.myLooper()!!
         * needs a calling thread with a looper.
         */
        @Implementation
        override fun createCaptureSession(outputs: List<Surface>, callback: CameraCaptureSession.StateCallback, handler: Handler?) =
            super.createCaptureSession(outputs, callback, handler ?: Handler(Looper.myLooper()!!))
    }

    private fun addCamera(id: String, facing: Int) {
        // Only the lens facing and a 90 degree sensor orientation are set on each fake camera.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera(id, characteristics)
    }

    private fun openCamera(): CcdCameraActivity {
        Design.grant()
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK)
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT)
        val controller = Robolectric.buildActivity(CcdCameraActivity::class.java)
        // withGles receives the activity before setup, so it acts before onCreate creates the
        // GPUImage views.
        Design.withGles(controller.get())
        return controller.setup().get().also { idle() }
    }

    /**
     * Reads the private field named camera; renaming that field makes this throw
     * NoSuchFieldException.
     */
    private fun previewOf(activity: CcdCameraActivity) =
        CcdCameraActivity::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(activity) as CameraPreviewController

    private fun brightness(filter: GPUImageFilter): Float {
        // The cast needs a filter group, and single() needs exactly one brightness filter inside
        // it.
        val bright = (filter as GPUImageFilterGroup).filters.filterIsInstance<GPUImageBrightnessFilter>().single()
        return GPUImageBrightnessFilter::class.java.getDeclaredField("brightness").apply { isAccessible = true }.getFloat(bright)
    }

    /** The first cell of the bottom panel the camera opened (a titled section with a horizontal rail). */
    private fun firstPanelItem(): View {
        val section = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        // Child 1 of the section is the rail, child 0 of the rail is its row, and child 0 of that
        // row is the first cell.
        return ((section.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0)
    }

    @Test
    fun cameraPreviewsThroughGpuImageWithItsControlsAndPresets() {
        val camera = openCamera()
        val preview = previewOf(camera)
        assertNotNull(preview.cameraDevice)
        assertNotNull(preview.captureSession)
        assertEquals(CameraCharacteristics.LENS_FACING_BACK, preview.lensFacing)
        // A blank frame of NV21 size: 1280 × 960 = 1 228 800 luma bytes plus half as many chroma
        // bytes, 1 843 200 in all, which the listener must accept without throwing.
        preview.frameListener.onFrame(ByteArray(1280 * 960 * 3 / 2), 1280, 960)

        tap(camera, R.id.ccd_camera_flip_top)
        assertTrue(preview.isFrontFacing)
        // The second flip returns to the back camera before the flash is switched on.
        tap(camera, R.id.ccd_camera_flip_bottom)
        tap(camera, R.id.ccd_camera_flash)
        assertTrue(preview.flashOn)
        assertEquals(R.drawable.ccd_camera_flash_on,
            shadowOf(camera.findViewById<ImageButton>(R.id.ccd_camera_flash).drawable).createdFromResId)
        tap(camera, R.id.ccd_camera_grid_toggle)
        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.ccd_camera_grid).visibility)
        tap(camera, R.id.ccd_camera_timer)
        // Choosing the 3 second timer closes the timer panel and marks the timer button as
        // selected.
        tap(camera, R.id.ccd_camera_timer_3)
        assertEquals(R.drawable.ccd_camera_timer_selected,
            shadowOf(camera.findViewById<ImageButton>(R.id.ccd_camera_timer).drawable).createdFromResId)
        assertEquals(View.GONE, camera.findViewById<View>(R.id.ccd_camera_timer_panel).visibility)

        tap(camera, R.id.ccd_camera_pose)
        firstPanelItem().performClick(); idle()
        // Picking the first pose shows the guide overlay with that pose's drawable.
        val guide = camera.findViewById<ImageView>(R.id.ccd_camera_pose_guide)
        assertEquals(View.VISIBLE, guide.visibility)
        assertEquals(R.drawable.pose_caodi_1, shadowOf(guide.drawable).createdFromResId)

        // scenes are found by their hidden drawable names, so the categories show without scenes here
        tap(camera, R.id.ccd_camera_scene)
        val scenes = ShadowDialog.getLatestDialog()
        // The scene dialog lists 8 categories but no templates.
        assertEquals(8, scenes.findViewById<LinearLayout>(R.id.ccd_scene_category_list).childCount)
        assertEquals(0, scenes.findViewById<LinearLayout>(R.id.ccd_scene_template_list).childCount)
        scenes.findViewById<View>(R.id.ccd_scene_dialog_close).performClick(); idle()

        val gpuImage = camera.findViewById<GPUImageView>(R.id.ccd_camera_preview)
        val before = gpuImage.filter
        tap(camera, R.id.ccd_camera_filter)
        firstPanelItem().performClick(); idle()
        assertNotSame(before, gpuImage.filter)
        val strength = camera.findViewById<SeekBar>(R.id.ccd_camera_filter_strength)
        // Moving the strength slider to 80 sets the brightness inside the new filter group to 0.3.
        shadowOf(strength).onSeekBarChangeListener.onProgressChanged(strength, 80, true)
        assertEquals(0.3f, brightness(gpuImage.filter), 1e-6f)
    }

    @Test
    fun newViewSizeClosesTheCameraItHadOpen() {
        val preview = previewOf(openCamera())
        val first = preview.cameraDevice
        // A new view size reopens the camera; the old device is closed, so createCaptureRequest on
        // it throws IllegalStateException.
        preview.setViewSize(320, 240)
        idle()
        assertNotSame(first, preview.cameraDevice)
        assertThrows(IllegalStateException::class.java) { first.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW) }
    }

    @Test
    fun frameIsCroppedIntoNv21WithoutRowPadding() {
        // Each plane wraps its array directly, with the row and pixel strides given.
        fun plane(bytes: ByteArray, rowStride: Int, pixelStride: Int) = object : Image.Plane() {
            override fun getRowStride() = rowStride
            override fun getPixelStride() = pixelStride
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }
        // Luma is 6 by 2 with a row stride of 8, so each row carries 6 pixels followed by 2
        // padding bytes.
        val y = byteArrayOf(10, 11, 12, 13, 14, 15, 0, 0, 20, 21, 22, 23, 24, 25, 0, 0)
        // Chroma has a pixel stride of 2, so this single chroma row holds the samples 0, 31 and 32
        // at offsets 0, 2 and 4, one per two luma columns; V holds 0, 41 and 42 the same way.
        val u = byteArrayOf(0, 0, 31, 0, 32, 0, 0, 0)
        val v = byteArrayOf(0, 0, 41, 0, 42, 0, 0, 0)
        val frame = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = 6
            override fun getHeight() = 2
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            // The crop keeps columns 2 to 5 of both rows, a 4 by 2 image, which starts at chroma
            // column 1.
            override fun getCropRect() = Rect(2, 0, 6, 2)
            override fun getPlanes() = arrayOf(plane(y, 8, 1), plane(u, 8, 2), plane(v, 8, 2))
            override fun close() = Unit
        }
        // Cropped luma is 12–15 and 22–25 with the padding dropped; then come the chroma columns 1
        // and 2, interleaved V before U as NV21 requires: 41, 31, 42, 32.
        assertEquals(listOf<Byte>(12, 13, 14, 15, 22, 23, 24, 25, 41, 31, 42, 32), YuvConverter.imageToNv21(frame).toList())
    }

    @Test
    fun galleryPhotoGetsAPreset() {
        Design.galleryWithImage()
        val camera = openCamera()
        tap(camera, R.id.ccd_camera_album)
        Design.pickFirst(camera)
        val next = shadowOf(camera).nextStartedActivity
        // A photo picked from the album opens CcdImageFilterActivity.
        assertEquals(CcdImageFilterActivity::class.java.name, next.component!!.className)
        val controller = Robolectric.buildActivity(CcdImageFilterActivity::class.java, next)
        Design.withGles(controller.get())
        val filterPage = controller.setup().get().also { idle() }
        assertTrue(!filterPage.isFinishing)
        val preview = filterPage.findViewById<GPUImageView>(R.id.ccd_image_filter_preview)
        val list = filterPage.findViewById<LinearLayout>(R.id.ccd_image_filter_list)
        // The filter page lists 18 presets.
        assertEquals(18, list.childCount)
        val before = preview.filter
        list.getChildAt(3).performClick(); idle()
        assertNotSame(before, preview.filter)
        // The fourth preset, at index 3, carries a brightness of exactly 0.
        assertEquals(0f, brightness(preview.filter), 0f)
    }

    @Test
    fun scenePhotoGoesOntoTheScenesBackground() {
        Design.galleryWithImage()
        val camera = openCamera()
        // The scene is started with a preview drawable and a second drawable; only the second one
        // travels on to the next page.
        CcdScenePreviewActivity.start(camera, R.drawable.ccd_sample_a1, R.drawable.ccd_sample_a1_after)
        val scene = Robolectric.buildActivity(CcdScenePreviewActivity::class.java, shadowOf(camera).nextStartedActivity).setup().get()
        idle()
        assertEquals(R.drawable.ccd_sample_a1,
            shadowOf(scene.findViewById<ImageView>(R.id.ccd_scene_preview_image).drawable).createdFromResId)
        tap(scene, R.id.ccd_scene_select_photo)
        Design.pickFirst(scene)
        val addBg = shadowOf(scene).nextStartedActivity
        // Picking a photo opens AddBgFragment inside the fragment host activity.
        assertEquals(AddBgFragment::class.java.name, addBg.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        // The int extra's key is the decoded key with the digit 1 appended, and it carries the
        // second drawable passed to start.
        assertEquals(R.drawable.ccd_sample_a1_after, addBg.getIntExtra(ObfuscateHelper.decode("", "") + 1, 0))
        // The string extra holds a path inside the app's cache directory.
        assertTrue(addBg.getStringExtra(ObfuscateHelper.decode("", ""))!!.startsWith(app.cacheDir.path))
    }
}
