// Stand-in for the sticker base of the StickerView fork (com.xiaopo.flying.sticker.Sticker, wuapnjie StickerView fork,
// not served): a picture placed on the StickerView by a matrix (move, scale, rotate, mirror), with the path or
// url it came from.
package com.xiaopo.flying.sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF

abstract class Sticker {
    val matrix = Matrix()
    var isFlippedHorizontally = false
        internal set
    var sourcePath: String? = null
        internal set

    abstract val width: Int
    abstract val height: Int

    abstract fun draw(canvas: Canvas)

    /** A new sticker showing the same picture at the same place. */
    abstract fun copy(): Sticker

    /** The corners on the view: left-top, right-top, left-bottom, right-bottom (x, y pairs). */
    fun corners(): FloatArray {
        val points = floatArrayOf(0f, 0f, width.toFloat(), 0f, 0f, height.toFloat(), width.toFloat(), height.toFloat())
        matrix.mapPoints(points)
        return points
    }

    fun center(): PointF {
        val point = floatArrayOf(width / 2f, height / 2f)
        matrix.mapPoints(point)
        return PointF(point[0], point[1])
    }

    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        if (!matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] in 0f..width.toFloat() && point[1] in 0f..height.toFloat()
    }

    /** Mirrors the sticker left to right in place. */
    fun flipHorizontally() {
        matrix.preScale(-1f, 1f, width / 2f, height / 2f)
        isFlippedHorizontally = !isFlippedHorizontally
    }
}
