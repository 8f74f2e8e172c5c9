// Stand-in for the drawable sticker of the StickerView fork (com.xiaopo.flying.sticker.DrawableSticker, not served): a
// sticker that draws a Drawable at its own size; keepSourcePath(path) keeps the path or url the picture came from.
package com.xiaopo.flying.sticker

import android.graphics.Canvas
import android.graphics.drawable.Drawable

class DrawableSticker(val drawable: Drawable) : Sticker() {
    override val width: Int get() = drawable.intrinsicWidth.coerceAtLeast(1)
    override val height: Int get() = drawable.intrinsicHeight.coerceAtLeast(1)

    /** Keeps the path or url the picture came from. */
    fun keepSourcePath(path: String?) {
        sourcePath = path
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun copy(): DrawableSticker =
        DrawableSticker(drawable.constantState?.newDrawable()?.mutate() ?: drawable).also {
            it.matrix.set(matrix)
            it.isFlippedHorizontally = isFlippedHorizontally
            it.sourcePath = sourcePath
        }
}
