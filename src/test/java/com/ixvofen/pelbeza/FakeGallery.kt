/*
 * A Robolectric content provider registered under MediaStore.AUTHORITY, so ContentResolver calls
 * made by the code under test reach it. Rows are kept in insertion order under ids that only
 * increase. insert creates the file and returns the collection URI with the id appended. openFile,
 * update, delete and getType find the row by that trailing id. query answers either that single
 * row, or every row inserted under the exact collection URI it is given.
 */
package com.ixvofen.pelbeza

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * Test-side stand-in for the device's MediaProvider (the "media" authority), which Robolectric does not have.
 * Each insert becomes a real file under Environment.getExternalStoragePublicDirectory(RELATIVE_PATH)/DISPLAY_NAME
 * (or at DATA when given); openOutputStream writes into it; query answers _id, DISPLAY_NAME, DATA, MIME_TYPE.
 * Use: `val gallery = FakeGallery.install()` in a test, then `gallery.files()`.
 */
class FakeGallery : ContentProvider() {
    private class Row(val collection: Uri, val values: ContentValues, val file: File)

    private val rows = linkedMapOf<Long, Row>()
    private var nextId = 0L

    override fun onCreate() = true

    fun files(): List<File> = rows.values.map { it.file }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The values are copied, so changes the caller makes later do not reach the stored row.
        val v = ContentValues(values ?: ContentValues())
        // Ids start at 1 and are never reused, even after a delete.
        val id = ++nextId
        // Without RELATIVE_PATH, an insert URI with a "video" segment goes to Movies and anything
        // else goes to Pictures. For example, inserting "a.mp4" into .../video/media gives
        // Movies/a.mp4.
        val dir = v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
            ?: if (uri.pathSegments.contains("video")) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
        // A missing or empty name becomes "media" plus the id, for example media3.
        val name = v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)?.takeIf { it.isNotEmpty() } ?: "media$id"
        val file = v.getAsString(MediaStore.MediaColumns.DATA)?.let(::File)
            ?: File(Environment.getExternalStoragePublicDirectory(dir), name)
        file.parentFile?.mkdirs()
        // The empty file exists right after insert, so openFile can open it in read mode as well
        // as write mode.
        file.createNewFile()
        rows[id] = Row(uri, v, file)
        return ContentUris.withAppendedId(uri, id)
    }

    /**
     * Collection URIs end in a non-numeric segment, so parseId throws for them and this returns
     * null instead.
     */
    private fun row(uri: Uri): Row? = runCatching { rows[ContentUris.parseId(uri)] }.getOrNull()

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? =
        row(uri)?.let { ParcelFileDescriptor.open(it.file, ParcelFileDescriptor.parseMode(mode)) }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED)
        val cursor = MatrixCursor(columns)
        // An item URI picks its own row. Any other URI picks rows whose insert URI equals it
        // exactly, so an unknown item id yields an empty cursor.
        val picked = row(uri)?.let { r -> rows.filterValues { it === r } } ?: rows.filterValues { it.collection == uri }
        picked.forEach { (id, r) ->
            cursor.addRow(arrayOf<Any?>(id, r.file.name, r.file.absolutePath, r.values.getAsString(MediaStore.MediaColumns.MIME_TYPE), id))
        }
        return cursor
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val r = row(uri) ?: return 0
        // Only the stored values change; the file stays where insert put it.
        values?.let { r.values.putAll(it) }
        return 1
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val id = runCatching { ContentUris.parseId(uri) }.getOrNull() ?: return 0
        // Deleting a row also deletes its file; the result is 1 when a row was removed, else 0.
        return rows.remove(id)?.let { it.file.delete(); 1 } ?: 0
    }

    override fun getType(uri: Uri): String? = row(uri)?.values?.getAsString(MediaStore.MediaColumns.MIME_TYPE)

    companion object {
        // setupContentProvider registers the provider under the media authority and calls
        // onCreate.
        fun install(): FakeGallery = Robolectric.setupContentProvider(FakeGallery::class.java, MediaStore.AUTHORITY)
    }
}
