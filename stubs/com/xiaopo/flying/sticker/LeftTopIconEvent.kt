// Stand-in for the StickerView fork's top-left icon action (not served): deletes the current sticker.
package com.xiaopo.flying.sticker

import android.view.MotionEvent

class LeftTopIconEvent : StickerIconEvent {
    override fun onActionUp(view: StickerView, event: MotionEvent) {
        view.removeCurrentSticker()
    }
}
