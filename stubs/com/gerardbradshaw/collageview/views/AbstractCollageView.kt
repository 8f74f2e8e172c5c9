// Stand-in for Gerard Bradshaw's collage view (com.gerardbradshaw.collageview.views.AbstractCollageView, JitPack only,
// not served), with the members the app calls: a FrameLayout of TouchImageView cells laid out as its layout type says
// (with a white border between and around them when asked), each showing its image; setImageAt(index, path) puts
// another image into a cell, a tap on a cell goes to the click listener, and renderBitmap(callback) renders the
// collage into a bitmap.
package com.gerardbradshaw.collageview.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.widget.FrameLayout
import com.ortiz.touchview.TouchImageView

class AbstractCollageView(
    context: Context,
    private val collageWidth: Int,
    private val collageHeight: Int,
    isBorderEnabled: Boolean,
    cellFractions: List<RectF>,
    imagePaths: List<String>
) : FrameLayout(context) {

    /** setImageClickListener's listener: told the cell and its index on a tap of a cell. */
    interface OnImageClickListener {
        fun onImageClick(view: TouchImageView, position: Int)
    }

    private val cells = mutableListOf<TouchImageView>()
    private var clickListener: OnImageClickListener? = null

    init {
        layoutParams = LayoutParams(collageWidth, collageHeight)
        setBackgroundColor(Color.WHITE)
        val border = if (isBorderEnabled) (BORDER_DP * resources.displayMetrics.density).toInt() else 0
        cellFractions.forEachIndexed { index, fraction ->
            val left = (fraction.left * collageWidth).toInt() + border
            val top = (fraction.top * collageHeight).toInt() + border
            val right = (fraction.right * collageWidth).toInt() - if (fraction.right < 1f) 0 else border
            val bottom = (fraction.bottom * collageHeight).toInt() - if (fraction.bottom < 1f) 0 else border
            val cell = TouchImageView(context)
            cell.setOnClickListener { clickListener?.onImageClick(cell, index) }
            addView(cell, LayoutParams(right - left, bottom - top).apply {
                leftMargin = left
                topMargin = top
            })
            cells += cell
            imagePaths.getOrNull(index)?.let { setImageAt(index, it) }
        }
    }

    fun setImageClickListener(listener: OnImageClickListener?) {
        clickListener = listener
    }

    /** Shows the image at [path] (a file path or a content uri) in cell [index]. */
    fun setImageAt(index: Int, path: String) {
        val cell = cells.getOrNull(index) ?: return
        val params = cell.layoutParams
        cell.setImageBitmap(decode(path, params.width, params.height))
    }

    /** Draws the collage as it is shown into a new bitmap; null when it has no size. */
    fun renderBitmap(callback: (Bitmap?) -> Unit) {
        val w = if (width > 0) width else collageWidth
        val h = if (height > 0) height else collageHeight
        if (w <= 0 || h <= 0) {
            callback(null)
            return
        }
        if (width == 0 || height == 0) {
            measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
            layout(0, 0, w, h)
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        callback(bitmap)
    }

    private fun decode(path: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val open = {
            if (path.contains("://")) context.contentResolver.openInputStream(Uri.parse(path))
            else java.io.FileInputStream(path)
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open()?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= reqWidth && bounds.outHeight / (sample * 2) >= reqHeight) sample *= 2
        return open()?.use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
    }

    private companion object {
        const val BORDER_DP = 3
    }
}
