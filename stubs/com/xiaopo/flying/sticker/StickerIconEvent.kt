// Stand-in for the icon action of the StickerView fork (com.xiaopo.flying.sticker.StickerIconEvent, not served):
// what a corner icon of the current sticker does with the touch on it.
package com.xiaopo.flying.sticker

import android.view.MotionEvent

interface StickerIconEvent {
    fun onActionDown(view: StickerView, event: MotionEvent) {}

    fun onActionMove(view: StickerView, event: MotionEvent) {}

    fun onActionUp(view: StickerView, event: MotionEvent) {}
}
