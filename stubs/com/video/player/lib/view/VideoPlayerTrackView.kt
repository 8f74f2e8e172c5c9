// Stand-in for the IMusic video player view (com.video.player.lib.view.VideoPlayerTrackView, JitPack/source only, not
// served): a FrameLayout around a platform VideoView that plays the url it is set up with; the player manager
// (VideoPlayerManager) applies looping and mute and follows the page's pause, resume and destroy.
package com.video.player.lib.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.VideoView
import com.video.player.lib.manager.VideoPlayerManager

class VideoPlayerTrackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val videoView = VideoView(context)
    private var player: MediaPlayer? = null
    var url: String? = null
        private set
    var title: String? = null
        private set

    /** Whether the player may go on in a floating window when the page is left; kept, no window here. */
    var globalEnabled = false
        private set

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        videoView.setOnPreparedListener {
            player = it
            applySettings()
        }
    }

    fun setGlobaEnable(enabled: Boolean) {
        globalEnabled = enabled
    }

    fun setUp(url: String?, title: String?) {
        this.url = url
        this.title = title
        videoView.setVideoURI(url?.let(Uri::parse))
    }

    fun startPlay() {
        VideoPlayerManager.instance().attach(this)
        videoView.start()
    }

    val isPlaying: Boolean get() = videoView.isPlaying

    internal fun applySettings() {
        val manager = VideoPlayerManager.instance()
        player?.isLooping = manager.looping
        val volume = if (manager.muted) 0f else 1f
        player?.setVolume(volume, volume)
    }

    internal fun pause() = videoView.pause()

    internal fun resume() {
        if (url != null) videoView.start()
    }

    internal fun release() {
        videoView.stopPlayback()
        player = null
    }
}
