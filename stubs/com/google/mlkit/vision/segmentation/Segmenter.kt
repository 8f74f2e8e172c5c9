// Stand-in for ML Kit's selfie segmenter (com.google.mlkit.vision.segmentation.Segmenter and SegmentationMask,
// Google Maven only, not served). No model here: the mask is computed from the picture itself. The background is taken
// to be the colour of the picture's border; every pixel reachable from the border through pixels of that colour
// (within the border's own spread) is background, with a confidence below 0.5 that grows with its distance from
// that colour; every other pixel is the person, with confidence 1. The result comes as a play-services Task.
package com.google.mlkit.vision.segmentation

import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sqrt

/** Per pixel, row by row, the float confidence that the pixel belongs to the person. */
class SegmentationMask(val buffer: ByteBuffer, val width: Int, val height: Int)

class Segmenter internal constructor(private val options: SelfieSegmenterOptions) {

    /**
     * Segments on the calling thread and returns a task that is already complete, where ML Kit
     * segments in the background and completes the task later.
     */
    fun process(image: InputImage): Task<SegmentationMask> =
        try {
            Tasks.forResult(segment(image.uprightBitmap()))
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    private fun segment(source: Bitmap): SegmentationMask {
        // The options' detector mode is never read here, so stream and single-image modes give the
        // same mask; ML Kit's stream mode smooths the mask across consecutive frames.
        val width = if (options.rawSizeMask) source.width else MODEL_SIZE
        val height = if (options.rawSizeMask) source.height else MODEL_SIZE
        val bitmap = if (source.width == width && source.height == height) source
        else Bitmap.createScaledBitmap(source, width, height, true)
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        val border = (0 until width).flatMap { listOf(it, (height - 1) * width + it) } +
            (0 until height).flatMap { listOf(it * width, it * width + width - 1) }
        val meanR = border.sumOf { Color.red(pixels[it]) } / border.size.toFloat()
        val meanG = border.sumOf { Color.green(pixels[it]) } / border.size.toFloat()
        val meanB = border.sumOf { Color.blue(pixels[it]) } / border.size.toFloat()
        val distance = FloatArray(pixels.size) { i ->
            val dr = Color.red(pixels[i]) - meanR
            val dg = Color.green(pixels[i]) - meanG
            val db = Color.blue(pixels[i]) - meanB
            sqrt(dr * dr + dg * dg + db * db)
        }
        val spread = border.sumOf { distance[it].toDouble() }.toFloat() / border.size
        val threshold = maxOf(spread * 2f, MIN_THRESHOLD)

        val background = BooleanArray(pixels.size)
        val queue = IntArray(pixels.size)
        var head = 0
        var tail = 0
        for (i in border) {
            if (!background[i] && distance[i] <= threshold) {
                background[i] = true
                queue[tail++] = i
            }
        }
        while (head < tail) {
            val i = queue[head++]
            val x = i % width
            val y = i / width
            for (n in intArrayOf(if (x > 0) i - 1 else -1, if (x < width - 1) i + 1 else -1,
                if (y > 0) i - width else -1, if (y < height - 1) i + width else -1)) {
                if (n >= 0 && !background[n] && distance[n] <= threshold) {
                    background[n] = true
                    queue[tail++] = n
                }
            }
        }

        val buffer = ByteBuffer.allocateDirect(pixels.size * 4).order(ByteOrder.nativeOrder())
        for (i in pixels.indices) {
            buffer.putFloat(if (background[i]) 0.49f * distance[i] / threshold else 1f)
        }
        buffer.rewind()
        return SegmentationMask(buffer, width, height)
    }

    companion object {
        /** The mask size of the selfie model when no raw-size mask is asked for. */
        private const val MODEL_SIZE = 256
        private const val MIN_THRESHOLD = 24f
    }
}
