// Stand-in for the StickerView fork's bottom-left icon action (not served; the app names it sticker.LeftBottomIconEvent
// and ph.d): copies the current sticker.
package sticker

import android.view.MotionEvent
import com.xiaopo.flying.sticker.StickerView

class LeftBottomIconEvent : StickerIconEvent {
    override fun onActionUp(view: StickerView, event: MotionEvent) {
        view.q()
    }
}
