/*
 * Sets the fragment's viewModel.itemMenuShown to true as soon as an animation starts, so the menu
 * counts as shown for the whole run. End and cancel leave the flag true; clearing it takes a
 * separate listener, such as HideMenuListener on a hide animation.
 */
package com.app.pelbeza.module.xiutu

import android.animation.Animator
import com.ahzy.plugin.utils.ObfuscateHelper
import com.pelbeza.module.xiutu.XiutuFragment

class ShowMenuListener(private val fragment: XiutuFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        Math.random().takeIf { it > 2.0 }?.let { ObfuscateHelper.junkMethod() }
        fragment.viewModel.itemMenuShown.value = true
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {
        Math.random().takeIf { it > 2.0 }?.let { ObfuscateHelper.junkMethod() }
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
