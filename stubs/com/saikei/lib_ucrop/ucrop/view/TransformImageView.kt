// Stand-in for uCrop's transformable image view (com.saikei.lib_ucrop.ucrop.view.TransformImageView, a fork of
// Yalantis uCrop, not served): shows a bitmap through a matrix (move, scale, rotate, mirror) and tells its listener
// about loading, scale and angle. The fork previews a GPUImage filter on the picture (setImage(filter)); rendering the
// filter is GPUImage's (GL) work, done off the main thread; until it is done, or where GL is missing, the plain picture
// shows.
package com.saikei.lib_ucrop.ucrop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import kotlin.math.atan2
import kotlin.math.sqrt

open class TransformImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    interface TransformImageListener {
        fun onLoadComplete()
        fun onLoadFailure(e: Exception)
        fun onScale(currentScale: Float)
        fun onRotate(currentAngle: Float)
    }

    protected val transform = Matrix()
    protected var listener: TransformImageListener? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var renderGeneration = 0

    /** The picture as loaded. */
    var originalBitmap: Bitmap? = null
        protected set

    /** The picture with the current filter rendered, once GPUImage has rendered it. */
    var filteredBitmap: Bitmap? = null
        private set

    /** The filter previewed on the picture, or null. */
    var filter: GPUImageFilter? = null
        private set

    val currentScale: Float
        get() {
            val v = FloatArray(9).also { transform.getValues(it) }
            return sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y])
        }

    val currentAngle: Float
        get() {
            val v = FloatArray(9).also { transform.getValues(it) }
            return -Math.toDegrees(atan2(v[Matrix.MSKEW_X].toDouble(), v[Matrix.MSCALE_X].toDouble())).toFloat()
        }

    fun setTransformImageListener(listener: TransformImageListener?) {
        this.listener = listener
    }

    /** The fork's filter preview: null shows the plain picture. */
    fun setImage(filter: GPUImageFilter?) {
        this.filter = filter
        filteredBitmap = null
        val generation = ++renderGeneration
        val source = originalBitmap
        if (filter != null && source != null) {
            Thread {
                val rendered = runCatching { renderFilter(source, filter) }.getOrNull()
                mainHandler.post {
                    if (generation == renderGeneration && rendered != null) {
                        filteredBitmap = rendered
                        invalidate()
                    }
                }
            }.start()
        }
        invalidate()
    }

    /** The picture with [filter] applied, rendered by GPUImage (GL); throws where GL is missing. */
    protected fun renderFilter(source: Bitmap, filter: GPUImageFilter): Bitmap =
        GPUImage(context).apply { setFilter(filter) }.getBitmapWithFilterApplied(source)

    protected fun showBitmap(bitmap: Bitmap?) {
        originalBitmap = bitmap
        setImage(filter)
    }

    protected fun postScaleBy(factor: Float, px: Float, py: Float) {
        transform.postScale(factor, factor, px, py)
        listener?.onScale(currentScale)
        invalidate()
    }

    protected fun postRotateBy(degrees: Float, px: Float, py: Float) {
        transform.postRotate(degrees, px, py)
        listener?.onRotate(currentAngle)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = filteredBitmap ?: originalBitmap ?: return
        canvas.drawBitmap(bitmap, transform, paint)
    }
}
