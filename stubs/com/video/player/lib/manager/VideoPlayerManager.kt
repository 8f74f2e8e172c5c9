// Stand-in for the IMusic video player's manager (com.video.player.lib.manager.VideoPlayerManager, JitPack/source only,
// not served): one per process; it keeps the repeat mode and mute setting, applies them to the view that plays, and
// pauses, resumes and releases that view with the page.
package com.video.player.lib.manager

import com.video.player.lib.view.VideoPlayerTrackView

class VideoPlayerManager private constructor() {
    private var current: VideoPlayerTrackView? = null
    private var repeatMode = REPEAT_OFF

    internal val looping: Boolean get() = repeatMode == REPEAT_LOOP
    internal var muted = false
        private set

    /** 1 plays once, 2 loops. */
    fun setRepeatMode(mode: Int) {
        repeatMode = mode
        current?.applySettings()
    }

    fun setMute(mute: Boolean) {
        muted = mute
        current?.applySettings()
    }

    internal fun attach(view: VideoPlayerTrackView) {
        if (current !== view) current?.release()
        current = view
        view.applySettings()
    }

    fun onPause() {
        current?.pause()
    }

    fun onResume() {
        current?.resume()
    }

    fun onDestroy() {
        current?.release()
        current = null
    }

    companion object {
        const val REPEAT_OFF = 1
        const val REPEAT_LOOP = 2
        private val instance = VideoPlayerManager()

        @JvmStatic
        fun instance(): VideoPlayerManager = instance
    }
}
