// Shared by the stand-ins for the two media pickers the app uses (PictureSelector and the HMS video editor's
// MediaPickActivity), which no registry serves: reads the images (and videos) the device's media store lists, newest
// first, and shows them as a grid the user picks from, in order, between a minimum and a maximum.
package standin

import android.content.ContentUris
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/** One image or video of the device's media store. */
class DeviceMedia(val uri: Uri, val path: String?, val mimeType: String, val duration: Long, val dateAdded: Long) {
    /** The file path, or the content uri when the store gives no path. */
    val source: String get() = path ?: uri.toString()
}

object DeviceMediaStore {

    /** The device's images and/or videos, newest first. */
    fun query(context: Context, images: Boolean, videos: Boolean): List<DeviceMedia> {
        val found = mutableListOf<DeviceMedia>()
        if (images) found += query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        if (videos) found += query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
        return found.sortedByDescending { it.dateAdded }
    }

    @Suppress("DEPRECATION")
    private fun query(context: Context, collection: Uri, defaultMime: String): List<DeviceMedia> {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DURATION
        ).takeIf { defaultMime.startsWith("video") } ?: arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATE_ADDED
        )
        val cursor = context.contentResolver.query(
            collection, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC"
        ) ?: return emptyList()
        val result = mutableListOf<DeviceMedia>()
        cursor.use {
            val id = it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val data = it.getColumnIndex(MediaStore.MediaColumns.DATA)
            val mime = it.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
            val date = it.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
            val duration = it.getColumnIndex(MediaStore.Video.VideoColumns.DURATION)
            while (it.moveToNext()) {
                result += DeviceMedia(
                    ContentUris.withAppendedId(collection, it.getLong(id)),
                    if (data >= 0) it.getString(data)?.takeIf { p -> p.isNotEmpty() } else null,
                    (if (mime >= 0) it.getString(mime) else null) ?: defaultMime,
                    if (duration >= 0) it.getLong(duration) else 0L,
                    if (date >= 0) it.getLong(date) else 0L
                )
            }
        }
        return result
    }
}

/**
 * The picking grid: a tap marks a cell with its place in the selection (or unmarks it); once [minCount] are marked the
 * confirm button hands the selection over. With [single] a tap hands over that one item at once.
 */
class DeviceMediaGrid(
    context: Context,
    private val items: List<DeviceMedia>,
    preselected: List<DeviceMedia>,
    private val maxCount: Int,
    private val minCount: Int,
    private val single: Boolean,
    loadThumbnail: (ImageView, DeviceMedia) -> Unit,
    private val onConfirm: (List<DeviceMedia>) -> Unit
) : LinearLayout(context) {

    val selected = mutableListOf<DeviceMedia>()
    val cells = mutableListOf<View>()
    private val badges = mutableListOf<TextView>()
    val confirmButton = Button(context)

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.BLACK)
        val grid = GridLayout(context).apply { columnCount = COLUMNS }
        val size = resources.displayMetrics.widthPixels / COLUMNS
        items.forEachIndexed { index, media ->
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            val badge = TextView(context).apply {
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.argb(160, 255, 64, 129))
                gravity = Gravity.CENTER
                visibility = View.GONE
            }
            val cell = FrameLayout(context).apply {
                addView(image, FrameLayout.LayoutParams(size, size))
                addView(badge, FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP or Gravity.END))
                setPadding(2, 2, 2, 2)
                setOnClickListener { toggle(index) }
            }
            grid.addView(cell, GridLayout.LayoutParams().apply { width = size; height = size })
            cells += cell
            badges += badge
            loadThumbnail(image, media)
        }
        addView(ScrollView(context).apply { addView(grid) }, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        confirmButton.setText(android.R.string.ok)
        confirmButton.setOnClickListener { if (selected.size >= minCount) onConfirm(selected.toList()) }
        if (!single) addView(confirmButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        preselected.take(maxCount).forEach { media ->
            selected += items.firstOrNull { it.source == media.source || it.uri == media.uri } ?: media
        }
        refresh()
    }

    private fun toggle(index: Int) {
        val media = items[index]
        if (single) {
            onConfirm(listOf(media))
            return
        }
        if (!selected.remove(media)) {
            if (selected.size >= maxCount) return
            selected += media
        }
        refresh()
    }

    private fun refresh() {
        items.forEachIndexed { index, media ->
            val place = selected.indexOf(media)
            badges[index].visibility = if (place >= 0) View.VISIBLE else View.GONE
            badges[index].text = (place + 1).toString()
        }
        confirmButton.isEnabled = selected.size >= minCount && selected.isNotEmpty()
    }

    companion object {
        private const val COLUMNS = 3
    }
}
