package com.app.pelbeza.module.xiutu

import android.animation.Animator

class ProcessingEndListener(private val fragment: XiutuFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        fragment.vm.processing.value = false
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
