// Stand-in for MikeOrtiz's TouchImageView (com.ortiz.touchview.TouchImageView, JitPack only, not served): an ImageView
// whose picture starts filling the view (centre crop) and can be dragged and pinch-zoomed (1x to 4x of the fill), always
// covering the view; a tap is a click.
package com.ortiz.touchview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import kotlin.math.max

open class TouchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {

    private var ready = false
    private val transform = Matrix()
    private var fillScale = 1f
    private var zoom = 1f
    private var lastX = 0f
    private var lastY = 0f
    private var moved = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val target = (zoom * detector.scaleFactor).coerceIn(1f, MAX_ZOOM)
            val factor = target / zoom
            zoom = target
            transform.postScale(factor, factor, detector.focusX, detector.focusY)
            moved = true
            keepCovered()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
        ready = true
        fit()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (ready) fit()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit()
    }

    /** Back to the picture filling the view, centred. */
    fun resetZoom() = fit()

    private fun fit() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        // Starts with the picture filling the view and cropped, whereas TouchImageView's default
        // fit shows the whole picture inside the view.
        fillScale = max(width / d.intrinsicWidth.toFloat(), height / d.intrinsicHeight.toFloat())
        zoom = 1f
        transform.setScale(fillScale, fillScale)
        transform.postTranslate((width - d.intrinsicWidth * fillScale) / 2f, (height - d.intrinsicHeight * fillScale) / 2f)
        imageMatrix = transform
    }

    private fun keepCovered() {
        val d = drawable ?: return
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        transform.mapRect(rect)
        val dx = if (rect.width() <= width) width / 2f - rect.centerX()
        else if (rect.left > 0) -rect.left else if (rect.right < width) width - rect.right else 0f
        val dy = if (rect.height() <= height) height / 2f - rect.centerY()
        else if (rect.top > 0) -rect.top else if (rect.bottom < height) height - rect.bottom else 0f
        transform.postTranslate(dx, dy)
        imageMatrix = transform
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                moved = false
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                val dx = event.x - lastX
                val dy = event.y - lastY
                if (moved || abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    moved = true
                    transform.postTranslate(dx, dy)
                    keepCovered()
                    lastX = event.x
                    lastY = event.y
                }
            }
            MotionEvent.ACTION_UP -> if (!moved) performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private companion object {
        // TouchImageView's own default maximum zoom is 3x, and its double-tap zoom and fling are
        // not imitated here.
        const val MAX_ZOOM = 4f
    }
}
