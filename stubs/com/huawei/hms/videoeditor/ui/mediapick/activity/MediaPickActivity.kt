// Stand-in for the Huawei HMS Video Editor UI media picker (com.huawei.hms.videoeditor.ui.mediapick.activity
// .MediaPickActivity, Huawei repository only, not served): lists the images and videos of the device's media store;
// the user picks one or more and the picker returns with result code 200 and the picked MediaData list under the
// extra the app reads. Back leaves it with RESULT_CANCELED.
package com.huawei.hms.videoeditor.ui.mediapick.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ahzy.plugin.utils.ObfuscateHelper
import com.bumptech.glide.Glide
import com.huawei.hms.videoeditor.ui.common.bean.MediaData
import standin.DeviceMediaGrid
import standin.DeviceMediaStore

class MediaPickActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val media = DeviceMediaStore.query(this, images = true, videos = true)
        setContentView(
            DeviceMediaGrid(this, media, emptyList(), Int.MAX_VALUE, 1, false,
                { view, item -> Glide.with(this).load(item.uri).into(view) }
            ) { picked ->
                val result = ArrayList(picked.map { MediaData(it.path, it.uri.toString(), it.mimeType, it.duration) })
                setResult(RESULT_CODE, Intent().putParcelableArrayListExtra(ObfuscateHelper.decode("", ""), result))
                finish()
            }
        )
    }

    companion object {
        const val RESULT_CODE = 200
    }
}
