// Stand-in for the StickerView fork's top-left icon action (not served; the app names it sticker.LeftTopIconEvent and
// ph.e_2): deletes the current sticker.
package sticker

import android.view.MotionEvent
import com.xiaopo.flying.sticker.StickerView

class LeftTopIconEvent : StickerIconEvent {
    override fun onActionUp(view: StickerView, event: MotionEvent) {
        view.M()
    }
}
