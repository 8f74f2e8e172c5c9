// Stand-in for the icon action of the StickerView fork (com.xiaopo.flying.sticker.StickerIconEvent, not served; the app
// names it sticker.StickerIconEvent): what a corner icon of the current sticker does with the touch on it.
package sticker

import android.view.MotionEvent
import com.xiaopo.flying.sticker.StickerView

interface StickerIconEvent {
    fun onActionDown(view: StickerView, event: MotionEvent) {}

    fun onActionMove(view: StickerView, event: MotionEvent) {}

    fun onActionUp(view: StickerView, event: MotionEvent) {}
}
