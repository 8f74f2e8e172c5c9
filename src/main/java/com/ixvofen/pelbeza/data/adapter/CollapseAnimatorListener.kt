/*
 * Listener that cancels the ObjectAnimator passed to its constructor when an animation ends; its
 * cancel and repeat callbacks do nothing.
 */
package com.ixvofen.pelbeza.data.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import com.ahzy.plugin.utils.ObfuscateHelper
import java.io.File

class CollapseAnimatorListener(val animator: ObjectAnimator) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        // The animator given to the constructor is cancelled, not the animation argument, so this
        // listener can stop a different animator than the one that ended.
        animator.cancel()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
