// Stand-in for the StickerView fork's bottom-left icon action (not served): copies the current sticker.
package com.xiaopo.flying.sticker

import android.view.MotionEvent

class LeftBottomIconEvent : StickerIconEvent {
    override fun onActionUp(view: StickerView, event: MotionEvent) {
        view.copyCurrentSticker()
    }
}
