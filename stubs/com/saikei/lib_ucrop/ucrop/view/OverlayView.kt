// Stand-in for uCrop's crop overlay (com.saikei.lib_ucrop.ucrop.view.OverlayView, a fork of Yalantis uCrop, not served):
// dims what lies outside the crop rectangle (or outside its inscribed circle), draws the frame and a grid as set, and
// with freestyle crop enabled lets a corner of the rectangle be dragged. Its rectangle follows the target aspect ratio.
package com.saikei.lib_ucrop.ucrop.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

class OverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val cropRect = RectF()
    private var targetAspectRatio = 0f
    private var dimmedColor = Color.argb(0x80, 0, 0, 0)
    private var circleDimmedLayer = false
    private var showCropFrame = true
    private var showCropGrid = true
    private var gridRows = 2
    private var gridColumns = 2
    private var freestyleMode = FREESTYLE_CROP_MODE_DISABLE
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2f
    }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 1f
    }
    private var draggedCorner = -1

    /** Told the new rectangle when a corner drag changes it. */
    internal var onCropRectChanged: ((RectF) -> Unit)? = null

    /** Told the ratio when the app sets one here, so the image view follows. */
    internal var onAspectRatioSet: ((Float) -> Unit)? = null

    val cropViewRect: RectF get() = RectF(cropRect)

    fun setDimmedColor(color: Int) {
        dimmedColor = color
        invalidate()
    }

    fun setCropFrameColor(color: Int) {
        framePaint.color = color
        invalidate()
    }

    fun setCropFrameStrokeWidth(width: Int) {
        framePaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setCircleDimmedLayer(circle: Boolean) {
        circleDimmedLayer = circle
        invalidate()
    }

    fun setCropGridRowCount(rows: Int) {
        gridRows = rows
        invalidate()
    }

    fun setCropGridColumnCount(columns: Int) {
        gridColumns = columns
        invalidate()
    }

    fun setCropGridColor(color: Int) {
        gridPaint.color = color
        invalidate()
    }

    fun setCropGridStrokeWidth(width: Int) {
        gridPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    /** 0 fixed, 1 freestyle (corners can be dragged). */
    fun setFreestyleCropMode(mode: Int) {
        freestyleMode = mode
    }

    fun setFreestyleCropEnabled(enabled: Boolean) {
        freestyleMode = if (enabled) FREESTYLE_CROP_MODE_ENABLE else FREESTYLE_CROP_MODE_DISABLE
    }

    fun setShowCropFrame(show: Boolean) {
        showCropFrame = show
        invalidate()
    }

    fun setShowCropGrid(show: Boolean) {
        showCropGrid = show
        invalidate()
    }

    /** The crop rectangle's aspect ratio (0 = the picture's own, which the image view works out). */
    fun setTargetAspectRatio(ratio: Float) {
        applyAspectRatio(ratio)
        onAspectRatioSet?.invoke(ratio)
    }

    internal fun applyAspectRatio(ratio: Float) {
        targetAspectRatio = ratio
        updateCropRect()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateCropRect()
    }

    private fun updateCropRect() {
        val availableWidth = (width - paddingLeft - paddingRight).toFloat()
        val availableHeight = (height - paddingTop - paddingBottom).toFloat()
        if (availableWidth <= 0f || availableHeight <= 0f || targetAspectRatio <= 0f) return
        cropRect.set(centredRect(availableWidth, availableHeight, targetAspectRatio))
        cropRect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (cropRect.isEmpty) return
        val outside = Path().apply {
            if (circleDimmedLayer) addCircle(cropRect.centerX(), cropRect.centerY(), minOf(cropRect.width(), cropRect.height()) / 2f, Path.Direction.CW)
            else addRect(cropRect, Path.Direction.CW)
        }
        canvas.save()
        @Suppress("DEPRECATION")
        canvas.clipPath(outside, Region.Op.DIFFERENCE)
        canvas.drawColor(dimmedColor)
        canvas.restore()
        if (showCropGrid) {
            for (i in 1 until gridRows + 1) {
                val y = cropRect.top + cropRect.height() * i / (gridRows + 1)
                canvas.drawLine(cropRect.left, y, cropRect.right, y, gridPaint)
            }
            for (i in 1 until gridColumns + 1) {
                val x = cropRect.left + cropRect.width() * i / (gridColumns + 1)
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, gridPaint)
            }
        }
        if (showCropFrame) canvas.drawRect(cropRect, framePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (freestyleMode != FREESTYLE_CROP_MODE_ENABLE || cropRect.isEmpty) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val corners = floatArrayOf(cropRect.left, cropRect.top, cropRect.right, cropRect.top,
                    cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom)
                val reach = CORNER_TOUCH_DP * resources.displayMetrics.density
                draggedCorner = (0 until 4).firstOrNull {
                    hypot(event.x - corners[it * 2], event.y - corners[it * 2 + 1]) <= reach
                } ?: -1
                return draggedCorner >= 0
            }
            MotionEvent.ACTION_MOVE -> if (draggedCorner >= 0) {
                val min = MIN_SIZE_DP * resources.displayMetrics.density
                val x = event.x.coerceIn(paddingLeft.toFloat(), (width - paddingRight).toFloat())
                val y = event.y.coerceIn(paddingTop.toFloat(), (height - paddingBottom).toFloat())
                when (draggedCorner) {
                    0 -> { cropRect.left = minOf(x, cropRect.right - min); cropRect.top = minOf(y, cropRect.bottom - min) }
                    1 -> { cropRect.right = maxOf(x, cropRect.left + min); cropRect.top = minOf(y, cropRect.bottom - min) }
                    2 -> { cropRect.right = maxOf(x, cropRect.left + min); cropRect.bottom = maxOf(y, cropRect.top + min) }
                    3 -> { cropRect.left = minOf(x, cropRect.right - min); cropRect.bottom = maxOf(y, cropRect.top + min) }
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (draggedCorner >= 0) {
                draggedCorner = -1
                targetAspectRatio = cropRect.width() / cropRect.height()
                onCropRectChanged?.invoke(RectF(cropRect))
            }
        }
        return true
    }

    companion object {
        const val FREESTYLE_CROP_MODE_DISABLE = 0
        const val FREESTYLE_CROP_MODE_ENABLE = 1
        private const val CORNER_TOUCH_DP = 24
        private const val MIN_SIZE_DP = 48

        /** The largest rectangle of [ratio] (width / height) centred in [width] x [height]. */
        internal fun centredRect(width: Float, height: Float, ratio: Float): RectF {
            val w = minOf(width, height * ratio)
            val h = w / ratio
            return RectF((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f)
        }
    }
}
