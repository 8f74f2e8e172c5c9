// Stand-in for uCrop's crop widget (com.saikei.lib_ucrop.ucrop.view.UCropView, a fork of Yalantis uCrop, not served):
// the crop image view with the overlay over it, kept in step (an aspect ratio set on either applies to both, a
// freestyle drag of the overlay moves the crop); resetCropImageView() puts in a fresh crop image view.
package com.saikei.lib_ucrop.ucrop.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class UCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var cropImageView: GestureCropImageView = GestureCropImageView(context)
        private set

    val overlayView: OverlayView = OverlayView(context)

    init {
        addView(cropImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        link()
    }

    private fun link() {
        val image = cropImageView
        image.onAspectRatioChanged = { overlayView.applyAspectRatio(it) }
        overlayView.onAspectRatioSet = { image.setTargetAspectRatio(it) }
        overlayView.onCropRectChanged = { image.setCropRect(it) }
    }

    /** A new, empty crop image view in place of the old one. */
    fun resetCropImageView() {
        removeView(cropImageView)
        cropImageView = GestureCropImageView(context)
        addView(cropImageView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Unlike uCrop, the new view is not handed the overlay's current crop rect; it gets one
        // only when the overlay next reports one.
        link()
    }
}
