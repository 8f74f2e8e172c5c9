/*
 * Advances a shared rotation angle by 90 degrees whenever an animation ends and reports the new
 * value; the caller owns the FloatRef and sees each update.
 */
package com.ixvofen.pelbeza.module.base

import android.animation.Animator

import kotlin.jvm.internal.Ref

/**
 * 旋转动画监听
 * @param angle 角度
 * @param onAngle 角度回调
 */
@com.ahzy.plugin.ConfuseInsert
internal class RotateImageListener(private val angle: Ref.FloatRef, private val onAngle: (angle: Float) -> Unit) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        angle.element += 90f
        // From 270 the step gives 360, which resets to 0, so the reported values cycle 90, 180,
        // 270, 0.
        if (angle.element >= 360) {
            angle.element = 0f
        }
        onAngle(angle.element)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
