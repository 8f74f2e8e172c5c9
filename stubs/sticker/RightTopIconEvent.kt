// Stand-in for the StickerView fork's top-right icon action (not served; the app names it sticker.RightTopIconEvent and
// ph.h_2): mirrors the current sticker.
package sticker

import android.view.MotionEvent
import com.xiaopo.flying.sticker.StickerView

class RightTopIconEvent : StickerIconEvent {
    override fun onActionUp(view: StickerView, event: MotionEvent) {
        view.G()
    }
}
