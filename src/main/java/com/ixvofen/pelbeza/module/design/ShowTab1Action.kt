/*
 * Private action calling fragment.showTab with selectedPhotoIndex 1 and clearPhotoRequested true.
 */
package com.ixvofen.pelbeza.module.design

private class ShowTab1Action(private val fragment: DesignPageFragment) : () -> Unit {
    override fun invoke() {
        fragment.showTab(selectedPhotoIndex = 1, clearPhotoRequested = true)
    }
}
