// Stand-in for the corner icon of the StickerView fork (com.xiaopo.flying.sticker.BitmapStickerIcon, not served): a
// round button drawn at one corner of the current sticker (0 left-top, 1 right-top, 2 left-bottom,
// 3 right-bottom) that runs its icon event when touched.
package com.xiaopo.flying.sticker

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable

class StickerIcon(private val drawable: Drawable?, val position: Int) {
    var iconEvent: StickerIconEvent? = null
        private set
    var x = 0f
        internal set
    var y = 0f
        internal set
    var radius = DEFAULT_RADIUS
        internal set

    fun setIconEvent(event: StickerIconEvent?) {
        iconEvent = event
    }

    internal fun draw(canvas: Canvas, paint: Paint) {
        paint.color = Color.argb(200, 60, 60, 60)
        canvas.drawCircle(x, y, radius, paint)
        drawable?.setBounds((x - radius).toInt(), (y - radius).toInt(), (x + radius).toInt(), (y + radius).toInt())
        drawable?.draw(canvas)
    }

    internal fun hit(px: Float, py: Float): Boolean = (px - x) * (px - x) + (py - y) * (py - y) <= radius * radius

    companion object {
        const val LEFT_TOP = 0
        const val RIGHT_TOP = 1
        const val LEFT_BOTTOM = 2
        const val RIGHT_BOTTOM = 3
        internal const val DEFAULT_RADIUS = 30f
    }
}
