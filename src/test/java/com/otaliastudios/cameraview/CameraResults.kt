/*
 * Builds CameraView results from files for tests, since no camera frames arrive under Robolectric.
 * jpeg draws an image and writes it to disk, and picture wraps a JPEG file's bytes as a
 * PictureResult. video wraps a file as a VideoResult, and listeners returns the listeners
 * registered on a CameraView so a test can hand these results to them.
 */
package com.otaliastudios.cameraview

import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.size.Size
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Test side of the camera (no frames arrive under Robolectric): real CameraView results built from real files,
 * handed to the listeners the app registered on its CameraView.
 */
object CameraResults {

    /**
     * Returns a copy, so iterating it is not disturbed if the view's listener list changes
     * meanwhile.
     */
    fun listeners(view: CameraView): List<CameraListener> = view.mListeners.toList()

    /** Writes a real JPEG of [w]x[h] filled with [rgb] (a plain 0xRRGGBB colour) with a [inner]-coloured centre. */
    fun jpeg(file: File, w: Int = 64, h: Int = 48, rgb: Int = 0xFFFFFF, inner: Int = 0xC03020): File {
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(rgb); g.fillRect(0, 0, w, h)
        // The inner rectangle covers the middle half. For the default 64x48 it starts at (16, 12)
        // and spans 32x24.
        g.color = Color(inner); g.fillRect(w / 4, h / 4, w / 2, h / 2)
        g.dispose()
        // Missing parent folders are created first, so ImageIO can create the file.
        file.parentFile?.mkdirs()
        ImageIO.write(image, "jpg", file)
        return file
    }

    fun picture(jpeg: File, w: Int = 64, h: Int = 48): PictureResult = PictureResult(PictureResult.Stub().apply {
        data = jpeg.readBytes()
        format = PictureFormat.JPEG
        // The size is taken from the arguments, not read from the JPEG. Callers must pass the same
        // w and h they used for jpeg.
        size = Size(w, h)
        facing = Facing.BACK
    })

    fun video(file: File, maxDuration: Int): VideoResult = VideoResult(VideoResult.Stub().apply {
        this.file = file
        this.maxDuration = maxDuration
        facing = Facing.BACK
    })
}
