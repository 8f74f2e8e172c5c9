/*
 * Listener that cancels its constructor's ObjectAnimator once the animation it listens to ends;
 * start, cancel and repeat events are ignored.
 */
package com.ixvofen.pelbeza.data.adapter

import android.animation.Animator
import android.animation.ObjectAnimator

class ExpandAnimatorListener(val animator: ObjectAnimator) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        animator.cancel()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {
    }


}
