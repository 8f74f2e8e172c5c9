// Stand-in for the StickerView fork's bottom-right icon action (com.xiaopo.flying.sticker.ZoomIconEvent, not served):
// dragging the icon scales and turns the current sticker about its centre.
package com.xiaopo.flying.sticker

import android.view.MotionEvent

class ZoomIconEvent : StickerIconEvent {
    override fun onActionDown(view: StickerView, event: MotionEvent) {
        view.startIconZoom(event.x, event.y)
    }

    override fun onActionMove(view: StickerView, event: MotionEvent) {
        view.iconZoom(event.x, event.y)
    }

    override fun onActionUp(view: StickerView, event: MotionEvent) {
        view.endIconZoom()
    }
}
