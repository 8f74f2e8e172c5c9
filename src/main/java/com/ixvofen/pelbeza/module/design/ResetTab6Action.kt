/*
 * Private action that calls fragment.showTab(6, 0) each time it is invoked.
 */
package com.ixvofen.pelbeza.module.design

private class ResetTab6Action(private val fragment: DesignPageFragment) : () -> Unit {
    override fun invoke() {
        fragment.showTab(6, 0)
    }
}
