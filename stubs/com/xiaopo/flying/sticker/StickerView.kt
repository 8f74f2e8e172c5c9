// Stand-in for the StickerView fork (com.xiaopo.flying.sticker.StickerView, wuapnjie StickerView fork, not served), with
// the members the app calls. A FrameLayout whose children (the photo) are drawn under its stickers. It holds the
// stickers in layer order; a touch picks the top sticker under the finger, which can then be dragged, pinched (scale and
// turn) or handled by its corner icons. The app's calls: setIcons, setLocked, setConstrained (a dragged sticker keeps its
// centre inside the view), setOnStickerOperationListener, addSticker, save (the composite to a file); mirror, copy or
// delete the current sticker; move it to the top or bottom layer, or one layer up or down.
package com.xiaopo.flying.sticker

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import java.io.File
import java.io.FileOutputStream
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Keeps the stickers in a list whose order is the draw order, so the last one is the top layer:
 * dispatchDraw paints the children first, then each sticker through its matrix, then a frame and
 * the placed icons around the current sticker unless the view is locked or save has turned the
 * controls off. A touch goes first to onInterceptTouchEvent, which claims a down only over an icon
 * or a sticker, then to onDown, which tries icons before stickers and picks the topmost sticker
 * under the finger. Drags and pinches reset the sticker to the matrix saved at the down and apply
 * the whole offset, scale and turn since then. A lift counts as a click only within the touch slop
 * and before the long-press timeout.
 */
class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** What happens to the stickers, as the fork tells it; onStickerDeselected: nothing is selected any more. */
    interface OnStickerOperationListener {
        fun onStickerAdded(sticker: Sticker)
        fun onStickerClicked(sticker: Sticker)
        fun onStickerCopied(sticker: Sticker)
        fun onStickerDeselected()
        fun onStickerDoubleTapped(sticker: Sticker)
        fun onStickerDragFinished(sticker: Sticker)
        fun onStickerTouchedDown(sticker: Sticker)
        fun onStickerZoomFinished(sticker: Sticker)
        fun onStickerDeleted(sticker: Sticker)
        fun onStickerFlipped(sticker: Sticker)
    }

    private val stickers = mutableListOf<Sticker>()
    private var icons = listOf<StickerIcon>()
    private var locked = false
    private var constrained = false
    private var listener: OnStickerOperationListener? = null
    private var drawControls = true

    /** The selected sticker, or null. */
    var currentSticker: Sticker? = null
        private set

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val downMatrix = Matrix()
    private var mode = MODE_NONE
    private var activeIcon: StickerIcon? = null
    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L
    private var lastClickTime = 0L
    private var startDistance = 0f
    private var startAngle = 0f

    init {
        setWillNotDraw(false)
    }

    val stickerCount: Int get() = stickers.size

    fun getStickers(): List<Sticker> = stickers.toList()

    fun setIcons(icons: List<StickerIcon>) {
        this.icons = icons.toList()
        invalidate()
    }

    /** A locked view lets every touch through to its children. */
    fun setLocked(locked: Boolean) {
        this.locked = locked
        if (locked) currentSticker = null
        invalidate()
    }

    fun setConstrained(constrained: Boolean) {
        this.constrained = constrained
    }

    fun setOnStickerOperationListener(listener: OnStickerOperationListener?) {
        this.listener = listener
    }

    /** Placed in the middle at half the view's size, on top, and selected. */
    fun addSticker(sticker: Sticker) {
        if (width == 0 || height == 0) {
            post { addSticker(sticker) }
            return
        }
        val scale = minOf(width / sticker.width.toFloat(), height / sticker.height.toFloat()) / 2f
        sticker.matrix.reset()
        sticker.matrix.postScale(scale, scale)
        sticker.matrix.postTranslate((width - sticker.width * scale) / 2f, (height - sticker.height * scale) / 2f)
        stickers += sticker
        currentSticker = sticker
        listener?.onStickerAdded(sticker)
        invalidate()
    }

    /** Draws the photo and the stickers, without frames or icons, into [file] (PNG for .png, else JPEG). */
    @Suppress("UNUSED_PARAMETER")
    fun save(file: File, activity: Activity): File {
        check(width > 0 && height > 0) { "view not laid out" }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawControls = false
        try {
            draw(Canvas(bitmap))
        } finally {
            drawControls = true
        }
        file.parentFile?.mkdirs()
        val png = file.name.endsWith(".png", ignoreCase = true)
        FileOutputStream(file).use {
            bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)
        }
        return file
    }

    /** Mirrors the current sticker. */
    fun flipCurrentSticker() {
        val sticker = currentSticker ?: return
        sticker.flipHorizontally()
        listener?.onStickerFlipped(sticker)
        invalidate()
    }

    /** Copies the current sticker a little below and to the right, on top, and selects the copy. */
    fun copyCurrentSticker() {
        val sticker = currentSticker ?: return
        val copy = sticker.copy()
        val offset = COPY_OFFSET_DP * resources.displayMetrics.density
        copy.matrix.postTranslate(offset, offset)
        stickers += copy
        currentSticker = copy
        listener?.onStickerCopied(copy)
        invalidate()
    }

    /** Deletes the current sticker. */
    fun removeCurrentSticker() {
        val sticker = currentSticker ?: return
        stickers.remove(sticker)
        currentSticker = null
        listener?.onStickerDeleted(sticker)
        invalidate()
    }

    /** Current sticker to the top layer. */
    fun moveCurrentStickerToTop() = moveCurrent { stickers.size - 1 }

    /** Current sticker to the bottom layer. */
    fun moveCurrentStickerToBottom() = moveCurrent { 0 }

    /** Current sticker one layer up. */
    fun moveCurrentStickerUp() = moveCurrent { (it + 1).coerceAtMost(stickers.size - 1) }

    /** Current sticker one layer down. */
    fun moveCurrentStickerDown() = moveCurrent { (it - 1).coerceAtLeast(0) }

    private fun moveCurrent(to: (Int) -> Int) {
        val sticker = currentSticker ?: return
        val from = stickers.indexOf(sticker)
        val target = to(from)
        stickers.removeAt(from)
        stickers.add(target, sticker)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        stickers.forEach { it.draw(canvas) }
        val sticker = currentSticker
        if (!drawControls || sticker == null || locked) return
        val c = sticker.corners()
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint)
        canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint)
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint)
        canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint)
        placeIcons(sticker)
        icons.forEach { it.draw(canvas, iconPaint) }
    }

    /** Puts each icon on its corner of the sticker. */
    private fun placeIcons(sticker: Sticker) {
        val c = sticker.corners()
        for (icon in icons) {
            val corner = icon.position.coerceIn(0, 3) * 2
            icon.x = c[corner]
            icon.y = c[corner + 1]
            icon.radius = StickerIcon.DEFAULT_RADIUS * resources.displayMetrics.density / 2f
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (locked || ev.actionMasked != MotionEvent.ACTION_DOWN) return super.onInterceptTouchEvent(ev)
        return iconAt(ev.x, ev.y) != null || stickerAt(ev.x, ev.y) != null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (locked) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return onDown(event)
            MotionEvent.ACTION_POINTER_DOWN -> currentSticker?.let { sticker ->
                if (mode == MODE_DRAG && event.pointerCount == 2 && sticker.contains(event.getX(1), event.getY(1))) {
                    mode = MODE_PINCH
                    downMatrix.set(sticker.matrix)
                    startDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                    startAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                }
            }
            MotionEvent.ACTION_MOVE -> onMove(event)
            MotionEvent.ACTION_UP -> onUp(event)
            MotionEvent.ACTION_CANCEL -> mode = MODE_NONE
        }
        return true
    }

    private fun onDown(event: MotionEvent): Boolean {
        downX = event.x
        downY = event.y
        downTime = event.eventTime
        val icon = iconAt(event.x, event.y)
        if (icon != null) {
            mode = MODE_ICON
            activeIcon = icon
            icon.iconEvent?.onActionDown(this, event)
            return true
        }
        val sticker = stickerAt(event.x, event.y)
        if (sticker == null) {
            mode = MODE_NONE
            if (currentSticker != null) {
                currentSticker = null
                invalidate()
            }
            listener?.onStickerDeselected()
            return false
        }
        mode = MODE_DRAG
        currentSticker = sticker
        downMatrix.set(sticker.matrix)
        listener?.onStickerTouchedDown(sticker)
        invalidate()
        return true
    }

    private fun onMove(event: MotionEvent) {
        val sticker = currentSticker
        when (mode) {
            MODE_ICON -> activeIcon?.iconEvent?.onActionMove(this, event)
            MODE_DRAG -> if (sticker != null) {
                sticker.matrix.set(downMatrix)
                sticker.matrix.postTranslate(event.x - downX, event.y - downY)
                if (constrained) keepInside(sticker)
                invalidate()
            }
            MODE_PINCH -> if (sticker != null && event.pointerCount >= 2) {
                val x0 = event.getX(0)
                val y0 = event.getY(0)
                val x1 = event.getX(1)
                val y1 = event.getY(1)
                val scale = distance(x0, y0, x1, y1) / startDistance.coerceAtLeast(1f)
                sticker.matrix.set(downMatrix)
                sticker.matrix.postScale(scale, scale, (x0 + x1) / 2f, (y0 + y1) / 2f)
                sticker.matrix.postRotate(angle(x0, y0, x1, y1) - startAngle, (x0 + x1) / 2f, (y0 + y1) / 2f)
                invalidate()
            }
        }
    }

    private fun onUp(event: MotionEvent) {
        val sticker = currentSticker
        when (mode) {
            MODE_ICON -> activeIcon?.iconEvent?.onActionUp(this, event)
            MODE_DRAG -> if (sticker != null) {
                val still = distance(downX, downY, event.x, event.y) < touchSlop
                if (still && event.eventTime - downTime < ViewConfiguration.getLongPressTimeout()) {
                    listener?.onStickerClicked(sticker)
                    if (event.eventTime - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                        listener?.onStickerDoubleTapped(sticker)
                    }
                    lastClickTime = event.eventTime
                } else if (!still) {
                    listener?.onStickerDragFinished(sticker)
                }
            }
            MODE_PINCH -> sticker?.let { listener?.onStickerZoomFinished(it) }
        }
        mode = MODE_NONE
        activeIcon = null
    }

    internal fun startIconZoom(x: Float, y: Float) {
        val sticker = currentSticker ?: return
        val center = sticker.center()
        downMatrix.set(sticker.matrix)
        startDistance = distance(center.x, center.y, x, y)
        startAngle = angle(center.x, center.y, x, y)
    }

    internal fun iconZoom(x: Float, y: Float) {
        val sticker = currentSticker ?: return
        val center = sticker.center()
        val scale = distance(center.x, center.y, x, y) / startDistance.coerceAtLeast(1f)
        sticker.matrix.set(downMatrix)
        sticker.matrix.postScale(scale, scale, center.x, center.y)
        sticker.matrix.postRotate(angle(center.x, center.y, x, y) - startAngle, center.x, center.y)
        invalidate()
    }

    internal fun endIconZoom() {
        currentSticker?.let { listener?.onStickerZoomFinished(it) }
    }

    private fun keepInside(sticker: Sticker) {
        val center = sticker.center()
        val dx = center.x.coerceIn(0f, width.toFloat()) - center.x
        val dy = center.y.coerceIn(0f, height.toFloat()) - center.y
        sticker.matrix.postTranslate(dx, dy)
    }

    private fun iconAt(x: Float, y: Float): StickerIcon? {
        val sticker = currentSticker ?: return null
        placeIcons(sticker)
        return icons.firstOrNull { it.hit(x, y) }
    }

    private fun stickerAt(x: Float, y: Float): Sticker? = stickers.lastOrNull { it.contains(x, y) }

    private fun distance(x0: Float, y0: Float, x1: Float, y1: Float) = hypot(x1 - x0, y1 - y0)

    private fun angle(x0: Float, y0: Float, x1: Float, y1: Float) =
        Math.toDegrees(atan2((y1 - y0).toDouble(), (x1 - x0).toDouble())).toFloat()

    private companion object {
        const val MODE_NONE = 0
        const val MODE_DRAG = 1
        const val MODE_PINCH = 2
        const val MODE_ICON = 3
        const val COPY_OFFSET_DP = 16
    }
}
