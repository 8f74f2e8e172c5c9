// Stand-in for PictureSelector's selection model and gallery (com.luck.picture.lib.basic.PictureSelectionModel, not
// served). forResult shows the gallery as a dialog over the calling activity listing the images of the device's media
// store (standin.DeviceMediaGrid); the user picks between the minimum and the maximum (the items given as selected come
// pre-picked), the listener gets them as LocalMedia, and leaving the dialog reports a cancel. There is no camera cell.
package com.luck.picture.lib.basic

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.ActivityCompatHelper
import standin.DeviceMedia
import standin.DeviceMediaGrid
import standin.DeviceMediaStore
import java.io.File

class PictureSelectionModel internal constructor(private val activity: FragmentActivity, internal val mimeType: Int) {
    internal var selected: List<LocalMedia> = emptyList()
    internal var engine: ImageEngine? = null
    internal var selectionMode = MODE_MULTIPLE
    internal var maxCount = 9
    internal var minCount = 0
    internal var displayCamera = true
    internal var previewImage = false

    fun setSelectedData(data: List<LocalMedia>?) = apply { selected = data.orEmpty().toList() }

    fun setImageEngine(engine: ImageEngine?) = apply { this.engine = engine }

    /** 1 single (a tap returns it), 2 multiple (confirm button). */
    fun setSelectionMode(mode: Int) = apply { selectionMode = mode }

    fun setMaxSelectNum(count: Int) = apply { maxCount = count }

    fun setMinSelectNum(count: Int) = apply { minCount = count }

    /** Kept; the stand-in shows no camera cell either way. */
    fun isDisplayCamera(display: Boolean) = apply { displayCamera = display }

    /** Kept; the stand-in has no full-screen preview. */
    fun isPreviewImage(preview: Boolean) = apply { previewImage = preview }

    /** Shows the gallery; the listener gets the picked items or a cancel. */
    fun forResult(listener: OnResultCallbackListener<LocalMedia>) {
        if (!ActivityCompatHelper.assertValidRequest(activity)) return
        val dialog = PictureSelectorDialog()
        dialog.model = this
        dialog.listener = listener
        dialog.show(activity.supportFragmentManager, PictureSelectorDialog.TAG)
    }

    companion object {
        const val MODE_SINGLE = 1
        const val MODE_MULTIPLE = 2
    }
}

/** The gallery dialog. Recreated after a process restart it has no listener, so it closes. */
class PictureSelectorDialog : DialogFragment() {
    internal var model: PictureSelectionModel? = null
    internal var listener: OnResultCallbackListener<LocalMedia>? = null
    private var delivered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        if (model == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val model = model ?: return null
        val context = requireContext()
        // Any type but TYPE_ALL lists only images here, while PictureSelector lists videos or
        // audio for its video and audio types.
        val media = DeviceMediaStore.query(context, images = true, videos = model.mimeType == SelectMimeType.TYPE_ALL)
        val preselected = model.selected.mapNotNull { it.path?.takeIf(String::isNotEmpty) }.map { path ->
            val uri = if (path.contains("://")) Uri.parse(path) else Uri.fromFile(File(path))
            DeviceMedia(uri, path.takeUnless { it.contains("://") }, "image/*", 0L, 0L)
        }
        return DeviceMediaGrid(
            context, media, preselected, model.maxCount.coerceAtLeast(1), model.minCount,
            model.selectionMode == PictureSelectionModel.MODE_SINGLE,
            { view, item -> model.engine?.loadGridImage(context, item.source, view) }
        ) { picked ->
            delivered = true
            dismissAllowingStateLoss()
            listener?.onResult(ArrayList(picked.map { item -> LocalMedia().apply { path = item.source } }))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!delivered && model != null) {
            delivered = true
            listener?.onCancel()
        }
    }

    companion object {
        const val TAG = "PictureSelector"
    }
}
