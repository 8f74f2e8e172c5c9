// Stand-in for PictureSelector's result listener (com.luck.picture.lib.interfaces.OnResultCallbackListener, not served):
// onResult gets the picked items, onCancel tells that the user left without picking.
package com.luck.picture.lib.interfaces

interface OnResultCallbackListener<T> {
    fun onResult(result: ArrayList<T>?)

    fun onCancel()
}
