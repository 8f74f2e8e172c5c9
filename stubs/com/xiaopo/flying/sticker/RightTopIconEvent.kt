// Stand-in for the StickerView fork's top-right icon action (not served): mirrors the current sticker.
package com.xiaopo.flying.sticker

import android.view.MotionEvent

class RightTopIconEvent : StickerIconEvent {
    override fun onActionUp(view: StickerView, event: MotionEvent) {
        view.flipCurrentSticker()
    }
}
