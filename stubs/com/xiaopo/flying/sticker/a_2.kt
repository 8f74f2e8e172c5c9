// Stand-in for the StickerView fork's bottom-right icon action (the zoom icon event, not served; the app names it
// com.xiaopo.flying.sticker.a_2): dragging the icon scales and turns the current sticker about its centre.
package com.xiaopo.flying.sticker

import android.view.MotionEvent
import sticker.StickerIconEvent

class a_2 : StickerIconEvent {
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
