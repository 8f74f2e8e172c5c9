/*
 * A frame layout that clips itself and its children to a rounded rectangle.
 */
package com.ixvofen.pelbeza.module.design

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

class RoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * 8 dp converted to pixels; at density 3 this is 24 px.
     */
    private val cornerRadiusPx: Float = 8f * resources.displayMetrics.density

    init {
        // Without clipping, children would draw past the rounded corners.
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadiusPx)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The outline reads the view's width and height, so it is rebuilt after every resize.
        invalidateOutline()
    }
}
