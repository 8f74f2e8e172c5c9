/*
 * Sets the fragment's viewModel.itemMenuShown to false in onAnimationEnd. The platform also calls
 * onAnimationEnd after a cancel, so the flag clears whether the animation finishes or is
 * cancelled.
 */
package com.app.pelbeza.module.xiutu

import android.animation.Animator
import com.pelbeza.module.xiutu.XiutuFragment

class HideMenuListener(private val fragment: XiutuFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        fragment.viewModel.itemMenuShown.value = false
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
