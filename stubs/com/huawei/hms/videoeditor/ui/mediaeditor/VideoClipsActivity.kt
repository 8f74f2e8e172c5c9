// Stand-in for the Huawei HMS Video Editor UI editor screen (com.huawei.hms.videoeditor.ui.mediaeditor
// .VideoClipsActivity, Huawei repository only, not served): an editor is a renderer, so a plain stand-in; it opens and
// shows the clips of the MediaData list it was given, in order.
package com.huawei.hms.videoeditor.ui.mediaeditor

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.ahzy.plugin.utils.ObfuscateHelper
import com.bumptech.glide.Glide
import com.huawei.hms.ui.SafeIntent
import com.huawei.hms.videoeditor.ui.common.bean.MediaData

class VideoClipsActivity : Activity() {
    /** The clips this editor was opened with. */
    var clips: List<MediaData> = emptyList()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clips = SafeIntent(intent).getParcelableArrayListExtra<MediaData>(ObfuscateHelper.decode("", "")).orEmpty()
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val width = resources.displayMetrics.widthPixels
        clips.forEach { clip ->
            val frame = ImageView(this).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                adjustViewBounds = true
            }
            list.addView(frame, LinearLayout.LayoutParams(width, width * 9 / 16))
            // Only a still picture of each clip is shown; nothing plays and nothing can be edited,
            // unlike the SDK's editor screen.
            Glide.with(this).load(clip.path).into(frame)
        }
        setContentView(ScrollView(this).apply { addView(list) })
    }
}
