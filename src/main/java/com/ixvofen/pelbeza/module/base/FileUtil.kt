/*
 * Copies, moves, deletes, names and publishes files, and turns images into bitmaps or gallery
 * entries for the app's screens. Work that touches storage or the network is either wrapped in
 * `withContext(Dispatchers.IO)` suspend functions, which hand off to task helpers, or done
 * directly on the caller's thread. Content URIs and plain paths flow through one of three routes:
 * into the app cache directory, out through `FileProvider` URIs for other apps, or into
 * `MediaStore` collections. On Android 10 and later, gallery saves insert a row with `IS_PENDING`
 * = 1, stream the bytes, then clear the flag. Each `@JvmName` wrapper exposes an extension
 * function under a distinct JVM name for callers that do not use receivers.
 */
package com.ixvofen.pelbeza.module.base

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.addListener
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ahzy.plugin.utils.ObfuscateHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardCopyOption
import util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stateless singleton; every member reads only its arguments, the context it is given and system
 * directories.
 */
object FileUtil {

    /**
     * Returns the object itself, so Java-style `FileUtil.instance` access reaches the same
     * singleton.
     */
    val instance: FileUtil get() = this

    /**
     * Builds a `FileScanSuspend` for the given type and this context, then runs its `scan()` on
     * the IO dispatcher, so callers may suspend from the main thread.
     */
    suspend fun Context.scanFile(
        type: String
    ): List<SysFile> = withContext(Dispatchers.IO) { FileScanSuspend(type, this@scanFile).scan() }

    /**
     * Moves `deleteFileByPathTask` onto the IO dispatcher and returns its Boolean unchanged.
     */
    suspend fun Context.deleteFileByPath(path: String): Boolean = withContext(Dispatchers.IO) {
        deleteFileByPathTask(this@deleteFileByPath, path)
    }

    /**
     * Suspending counterpart of `deleteFile`; both delegate to `deleteLocalFileTask`, but this one
     * runs it on the IO dispatcher.
     */
    suspend fun deleteLocalFile(filePath: String?): Boolean = withContext(Dispatchers.IO) {
        deleteLocalFileTask(filePath)
    }

    /**
     * A null result from `downUrlToPathTask` becomes an empty string, so callers test for
     * emptiness rather than null.
     */
    suspend fun String?.downUrlToPath(path: String): String = withContext(Dispatchers.IO) {
        downUrlToPathTask(this@downUrlToPath, path) ?: ""
    }

    /**
     * 将 Uri 或本地文件路径复制到缓存目录，返回缓存文件绝对路径。
     *
     * 类型分派：
     * - `android.net.Uri`
     * - 以指定前缀开头的 `String`（按 Uri 解析）
     * - 其他 `String`（视为本地文件路径，会被复制到缓存）
     */
    fun FragmentActivity.copyToCache(input: Any): String {
        // A `Uri` object and a string beginning with the content scheme both take the resolver
        // branch; any other string is treated as a filesystem path below.
        if (input is Uri || (input is String && input.startsWith(ContentResolver.SCHEME_CONTENT)))
            return this.contentResolver.let { contentResolver ->
                val uri = if (input is Uri) input else Uri.parse(input as String)
                // `openInputStream` may return null instead of throwing, so that case is turned
                // into an `IOException` carrying the URI.
                val inputStream = contentResolver.openInputStream(uri)
                    ?: throw IOException(ObfuscateHelper.decode("", "") + uri)
                // 取 uri 最后一段路径中最后一个 / 之后的部分作为文件名
                val fileName = "${System.currentTimeMillis()}_${
                    uri.lastPathSegment?.substringAfterLast('/')
                        ?: ObfuscateHelper.decode("", "")
                }"
                // The millisecond prefix keeps repeated copies of the same URI from overwriting
                // each other in `cacheDir`.
                val file = File(cacheDir, fileName)
                // Both streams are closed by nested `use` blocks even if the copy fails, and a
                // partly written file stays in the cache.
                FileOutputStream(file).use { inputStream.use { input -> input.copyTo(it) } }
                return file.absolutePath
            }
        // Local-path branch; a missing source throws `FileNotFoundException` before any cache file
        // is created.
        if (input is String) {
            val source = File(input)
            if (!source.exists()) throw FileNotFoundException(ObfuscateHelper.decode("", "") + input)
            val ext = source.extension
            val baseName = source.nameWithoutExtension
            // For example, `/x/photo.jpg` copied at time T becomes `<T>photo.jpg`, with no
            // separator between timestamp and base name; an extensionless source still gets the
            // trailing dot.
            val fileName = "${System.currentTimeMillis()}$baseName.$ext"
            val target = File(cacheDir, fileName)
            // Channel `transferTo` copies the whole source size in one call; both channels are
            // closed by the `use` blocks.
            source.inputStream().channel.use { inChannel ->
                target.outputStream().channel.use { outChannel ->
                    inChannel.transferTo(0, inChannel.size(), outChannel)
                }
            }
            return target.absolutePath
        }
        // Reached only when `input` is neither a `Uri` nor a `String`.
        throw IllegalArgumentException(ObfuscateHelper.decode("", ""))
    }

    /**
     * The extension above compiles to `copyToCache(FragmentActivity, Object)`, which matches this
     * function's JVM signature, so a distinct JVM name is needed to avoid a clash.
     */
    @JvmName("copyToCacheOf")
    fun copyToCache(activity: FragmentActivity, input: Any): String = activity.copyToCache(input)

    /** 应用缓存目录 */
    fun getCacheDirPath(context: Context): String {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        return context.cacheDir.absolutePath
    }

    /** 公共下载目录 */
    fun getDownloadsDirPath(): String {
        // If the public directory lookup yields null, `toString()` on the null value returns the
        // text "null" rather than throwing.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath.toString()
    }

    // 获取文件名
    fun getDisplayName(context: Context, uri: Uri): String {
        // Queries every column of the URI; a null cursor skips straight to the generated fallback
        // name.
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            val idx = it.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
            // Requires both a first row and an existing `DISPLAY_NAME` column; if either is
            // missing, the fallback below is used.
            if (it.moveToFirst() && idx != -1) {
                return it.getString(idx)
            }
        }
        // Fallback name puts the current millisecond time between two fixed parts, so repeated
        // calls give different names.
        return ObfuscateHelper.decode("", "") +
                System.currentTimeMillis() + ObfuscateHelper.decode("", "")
    }

    @SuppressLint("DefaultLocale")
    fun formatFileSize(size: Long): String {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        // Zero and negative sizes return a fixed text before the logarithm, which would otherwise
        // be undefined or negative.
        if (size <= 0) {
            return ObfuscateHelper.decode("", "")
        }
        val units = arrayOf("", "", "", "")
        val doubleSize = size.toDouble()
        // `groupIndex` is floor(log base 1024 of size); for example, 1536 gives log ≈ 1.058, so
        // index 1, and the printed value is 1536 / 1024 = 1.5 with `units[1]`.
        val groupIndex = (Math.log(doubleSize) / Math.log(1024.0)).toInt()
        return String.format(
            ObfuscateHelper.decode("", ""),
            doubleSize / Math.pow(1024.0, groupIndex.toDouble()),
            units[groupIndex]
        )
    }

    // 根据扩展名获取文件类型
    fun getMediaType(file: File): String {
        // Matching is on the lowercased extension, so `MP4` and `mp4` land in the same branch;
        // unmatched extensions get the `else` value.
        return when (file.extension.lowercase()) {
            ObfuscateHelper.decode("", "") -> ObfuscateHelper.decode("", "")
            ObfuscateHelper.decode("", "") -> ObfuscateHelper.decode("", "")
            ObfuscateHelper.decode("", "") -> ObfuscateHelper.decode("", "")
            ObfuscateHelper.decode("", "") -> ObfuscateHelper.decode("", "")
            ObfuscateHelper.decode("", "") -> ObfuscateHelper.decode("", "")
            else -> ObfuscateHelper.decode("", "")
        }
    }

    // 根据后缀获取类型
    fun getFileType(type: String): String {
        // Branches are tested top to bottom with `endsWith`, so the first matching suffix wins;
        // order matters if one suffix ends another.
        return when {
            type.endsWith(ObfuscateHelper.decode("", "")) -> ObfuscateHelper.decode("", "")
            type.endsWith(ObfuscateHelper.decode("", "")) -> ObfuscateHelper.decode("", "")
            type.endsWith(ObfuscateHelper.decode("", "")) -> ObfuscateHelper.decode("", "")
            type.endsWith(ObfuscateHelper.decode("", "")) -> ObfuscateHelper.decode("", "")
            type.endsWith(ObfuscateHelper.decode("", "")) -> ObfuscateHelper.decode("", "")
            type.endsWith(ObfuscateHelper.decode("", "")) -> ObfuscateHelper.decode("", "")
            type.endsWith(ObfuscateHelper.decode("", "")) -> ObfuscateHelper.decode("", "")
            else -> ObfuscateHelper.decode("", "")
        }
    }

    // 获取相册中图片的路径
    fun getPicturePath(context: Context, uri: Uri): String? {
        // On Android 10 and later the path is not read from the provider but built from the public
        // Pictures directory plus the URI's display name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            return File(picturesDir, getDisplayName(context, uri)).absolutePath
        }
        // Before Android 10 the `DATA` column holds the absolute path; `getColumnIndexOrThrow`
        // throws if the provider lacks it, and an empty cursor returns null.
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        context.contentResolver.query(uri, projection, null, null, null)?.use {
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            if (it.moveToFirst()) {
                return it.getString(columnIndex)
            }
        }
        return null
    }

    // 获取相册中视频的路径
    fun getMoviePath(context: Context, uri: Uri): String? {
        // Same two routes as `getPicturePath`, but using the public Movies directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            return File(moviesDir, getDisplayName(context, uri)).absolutePath
        }
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        context.contentResolver.query(uri, projection, null, null, null)?.use {
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            if (it.moveToFirst()) {
                return it.getString(columnIndex)
            }
        }
        return null
    }

    // 移动文件
    fun moveFile(originPath: String, targetPath: String): File? {
        // `REPLACE_EXISTING` overwrites an existing target; any exception, such as a missing
        // source, turns into a null return instead of propagating.
        return runCatching {
            val originFilePath = Paths.get(originPath)
            val targetFilePath = Paths.get(targetPath)
            Files.move(originFilePath, targetFilePath, StandardCopyOption.REPLACE_EXISTING)
                .toFile()
        }.getOrNull()
    }

    /**
     * Wraps the path in a `FileProvider` URI whose authority is the package name plus a fixed
     * suffix; `getUriForFile` throws if the file lies outside the provider's configured paths.
     */
    fun openFile(activity: FragmentActivity, filePath: String) {
        // 将路径转换为 FileProvider 的 URI
        val uri = FileProvider.getUriForFile(
            activity, activity.packageName + ObfuscateHelper.decode("", ""), File(filePath)
        )

        // 创建打开文件的 Intent
        val intent = Intent(ObfuscateHelper.decode("", ""))
        // 动态判断文件类型
        val mimeType = when {
            // The MIME type is chosen by the first matching path suffix, and the `else` value
            // covers everything else.
            filePath.endsWith(ObfuscateHelper.decode("", "")) -> ObfuscateHelper.decode("", "")
            filePath.endsWith(ObfuscateHelper.decode("", "")) -> ObfuscateHelper.decode("", "")
            filePath.endsWith(ObfuscateHelper.decode("", "")) -> ObfuscateHelper.decode("", "")
            filePath.endsWith(ObfuscateHelper.decode("", "")) -> ObfuscateHelper.decode("", "")
            filePath.endsWith(ObfuscateHelper.decode("", "")) -> ObfuscateHelper.decode("", "")
            filePath.endsWith(ObfuscateHelper.decode("", "")) -> ObfuscateHelper.decode("", "")
            filePath.endsWith(ObfuscateHelper.decode("", "")) -> ObfuscateHelper.decode("", "")
            filePath.endsWith(ObfuscateHelper.decode("", "")) -> ObfuscateHelper.decode("", "")
            else -> ObfuscateHelper.decode("", "")
        }
        intent.setDataAndType(uri, mimeType)
        // Without this flag, the receiving app could not read the `FileProvider` content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // `resolveActivity` returns null when no installed app handles the intent, so a toast is
        // shown instead of letting `startActivity` throw.
        if (intent.resolveActivity(activity.packageManager) != null) { // 防止未安装应用导致应用崩溃
            activity.startActivity(intent)
        } else {
            ToastUtil.showToast(activity, ObfuscateHelper.decode("", ""))
        }
    }

    @SuppressLint("Recycle")
    fun Fragment.getFileUri(path: String): Uri {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        // Content-scheme strings are parsed and returned as they are; no copy is made.
        if (path.startsWith(ContentResolver.SCHEME_CONTENT)) return Uri.parse(path)
        val source = File(path)
        if (!source.exists()) {
            throw FileNotFoundException(ObfuscateHelper.decode("", "") + path)
        }
        val ext = source.extension
        val baseName = source.nameWithoutExtension
        // Unlike `copyToCache`, an extensionless file gets no trailing dot: `notes` becomes
        // `<T>notes`.
        val fileName = if (ext.isNotEmpty()) {
            "${System.currentTimeMillis()}$baseName.$ext"
        } else {
            "${System.currentTimeMillis()}$baseName"
        }
        // The copy goes to the hosting activity's cache directory, so the provider must cover the
        // cache path; `requireActivity` throws if the fragment is detached.
        val target = File(requireActivity().cacheDir, fileName)
        source.inputStream().channel.use { inChannel ->
            target.outputStream().channel.use { outChannel ->
                inChannel.transferTo(0, inChannel.size(), outChannel)
            }
        }
        // The URI returned points at the cache copy, not the original file, so the original can
        // change without affecting the shared content.
        return FileProvider.getUriForFile(
            requireContext(), requireContext().packageName + ObfuscateHelper.decode("", ""), target
        )
    }

    /**
     * Renamed for the JVM because the extension compiles to the same `(Fragment, String)`
     * signature as this function.
     */
    @JvmName("getFileUriOf")
    fun getFileUri(fragment: Fragment, path: String): Uri = fragment.getFileUri(path)

    // 旋转图片
    fun View.rotateImage(
        isRest: Boolean, rotate: Float, onEnds: (Float) -> Unit
    ) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        // Reset branch animates both scales from their current values back to 1, and the third
        // property from `rotate` to 0; `onEnds` is not invoked on this path.
        if (isRest) {
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(
                        this@rotateImage, ObfuscateHelper.decode("", ""), this@rotateImage.scaleX, 1f
                    ),
                    ObjectAnimator.ofFloat(
                        this@rotateImage, ObfuscateHelper.decode("", ""), this@rotateImage.scaleY, 1f
                    ),
                    ObjectAnimator.ofFloat(
                        this@rotateImage,
                        ObfuscateHelper.decode("", ""),
                        rotate, 0f
                    )
                )
                duration = 600
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        } else {
            // Aspect ratio of the view; for a 400×200 view, `scale` is 2.0.
            val scale = width / height.toFloat()
            // At a multiple of 180 degrees the scale grows from 1 to `scale`, otherwise it shrinks
            // back from `scale` to 1; with the 400×200 view, rotating from 0 goes 1→2 and rotating
            // from 90 goes 2→1.
            val animator1 = ObjectAnimator.ofFloat(
                this, ObfuscateHelper.decode("", ""),
                *if (rotate % 180f == 0f) floatArrayOf(1f, scale) else floatArrayOf(
                    scale, 1f
                )
            )
            val animator2 = ObjectAnimator.ofFloat(
                this, ObfuscateHelper.decode("", ""),
                *if (rotate % 180f == 0f) floatArrayOf(1f, scale) else floatArrayOf(
                    scale,
                    1f
                )
            )
            // Advances the third property by exactly 90 from the supplied `rotate`.
            val animator3 = ObjectAnimator.ofFloat(
                this, ObfuscateHelper.decode("", ""), rotate, rotate + 90f
            )
            // All three animators share a 600 ms duration and an ease-in-out curve; the end
            // listener passes back the original `rotate`, not `rotate + 90`.
            AnimatorSet().apply {
                playTogether(animator1, animator2, animator3)
                duration = 600
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }.addListener(onEnd = { onEnds(rotate) })
        }
    }

    // 保存图片到本地
    suspend fun Bitmap.saveBitmapImage(
        path: String,
        fileName: String,
        rotate: () -> Float,
    ): String {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        // `saveBitmapImageTask` runs on the IO dispatcher and its path string is returned as is;
        // the `rotate` lambda is not called here.
        return withContext(Dispatchers.IO) {
            saveBitmapImageTask(this@saveBitmapImage, path, fileName)
        }
    }

    /**
     * Gives this overload its own JVM name because the extension version compiles to the same
     * parameter list.
     */
    @JvmName("saveBitmapImageOf")
    suspend fun saveBitmapImage(bitmap: Bitmap, path: String, fileName: String, rotate: () -> Float): String =
        bitmap.saveBitmapImage(path, fileName, rotate)

    /**
     * Saves under the cache directory with a millisecond-based name; any throwable from the task
     * yields null.
     */
    fun saveBitmapToCache(bitmap: Bitmap, context: Context): String? = runCatching {
        saveBitmapImageTask(bitmap, getCacheDirPath(context), System.currentTimeMillis().toString() + ObfuscateHelper.decode("", ""))
    }.getOrNull()

    /**
     * Non-extension entry point that uses the default timestamped file name.
     */
    fun saveImageToGallery(bitmap: Bitmap, context: Context): String? = bitmap.saveImageToGallery(context)

    // 保存bitmap图片到相册
    fun Bitmap.saveImageToGallery(
        context: Context,
        fileName: String = ObfuscateHelper.decode("", "") + System.currentTimeMillis() + ObfuscateHelper.decode("", ""),
    ): String? {
        val resolver = context.contentResolver
        val imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val contentValues = ContentValues()
        // 文件名
        contentValues.put(
            MediaStore.MediaColumns.DISPLAY_NAME,
            fileName
        )
        contentValues.put(
            MediaStore.MediaColumns.MIME_TYPE,
            ObfuscateHelper.decode("", "")
        )
        // 1、图片宽度
        contentValues.put(MediaStore.MediaColumns.WIDTH, width)
        // 2、图片高度
        contentValues.put(MediaStore.MediaColumns.HEIGHT, height)
        // On Android 10 and later the file is placed by relative path and marked pending, which
        // hides it from other apps until the write finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // android 10
            // 3、文件路径
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES
            )
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
        } else {
            val path =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // Before Android 10 the absolute target path is given through the `DATA` column.
            val file = File(path, fileName)
            contentValues.put(
                MediaStore.MediaColumns.DATA,
                file.absolutePath
            )
        }
        // A null insert means no row was created, so nothing is written and null is returned.
        val uri = resolver.insert(imageCollection, contentValues) ?: return null
        return try {
            resolver.openOutputStream(uri)?.use {
                // Encodes as JPEG at quality 100; if `openOutputStream` returns null, `use` is
                // skipped and nothing is encoded.
                compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Clearing first makes the update change only `IS_PENDING`, not re-send the name,
                // size and path fields.
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)
            }
            // On Android 10 and later this path is derived from the display name under Pictures
            // rather than read back from the provider.
            getPicturePath(context, uri)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将 uri 对应的文件存到本地
     */
    suspend fun Context.saveUriFile(
        uriPath: String,
        savePath: String = getCacheDirPath(this),
        fileName: String
    ): String = withContext(Dispatchers.IO) {
        // `savePath` defaults to the cache directory of this context; the work runs on the IO
        // dispatcher.
        saveUriFileTask(this@saveUriFile, uriPath, savePath, fileName)
    }

    /**
     * Runs `deleteLocalFileTask` on the calling thread, unlike the suspending `deleteLocalFile`.
     */
    fun deleteFile(filePath: String?): Boolean = deleteLocalFileTask(filePath)

    // 将多张图片纵向拼接为一张
    fun mergeBitmapsVertically(paths: List<String>?): Bitmap? {
        // Null or empty input returns null before any decoding.
        if (paths.isNullOrEmpty()) return null
        // Files that `decodeFile` cannot read are dropped; if none decode, the function returns
        // null.
        val bitmaps = paths.mapNotNull {
            BitmapFactory.decodeFile(it)
        }.ifEmpty { return null }
        // The canvas width is the widest bitmap; for widths 100 and 300 it is 300.
        var mergedWidth = 0
        for (source: Bitmap in bitmaps) {
            // 获取最大宽度，使用每张中最大的宽度
            mergedWidth = maxOf(mergedWidth, source.width)
        }

        // Heights are summed, so heights 50 and 80 give a 300×130 result.
        val totalHeight =
            bitmaps.asSequence().map { it.height }.sum()

        // 创建一个空白的bitmap
        val mergedBitmap = Bitmap.createBitmap(mergedWidth, totalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mergedBitmap)
        canvas.drawColor(Color.WHITE) // 设置背景色，避免透明区域

        val paint = Paint()
        var offsetY = 0
        for (source: Bitmap in bitmaps) {
            // 将每张图片绘制到合并后的bitmap上
            val offsetX = (mergedWidth - source.width) / 2 // 居中显示
            canvas.drawBitmap(source, offsetX.toFloat(), offsetY.toFloat(), paint)
            // Each image starts where the previous one ended: y = 0 for the first, y = 50 for the
            // second.
            offsetY += source.height
        }
        return mergedBitmap
    }

    /**
     * Returns true only after the whole copy finishes without an `IOException`; a missing source
     * shows a toast and returns false.
     */
    fun saveVideoFileToGallery(context: Activity, sourcePath: String): Boolean {
        val sourceFile = File(sourcePath)
        val contentValues = ContentValues()
        if (!sourceFile.exists()) {
            ToastUtil.showToast(context, ObfuscateHelper.decode("", ""))
        } else {
            // The gallery entry keeps the source file's own name and goes under the Movies
            // relative path, with no pending flag.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, sourceFile.name)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, ObfuscateHelper.decode("", ""))
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES
            )
            val uri: Uri? = context.contentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues
            )
            if (uri != null) {
                try {
                    context.contentResolver.openOutputStream(uri).use { outputStream: OutputStream? ->
                        FileInputStream(sourceFile).use { inputStream ->
                            inputStream.copyTo(
                                outputStream!!
                            )
                            // Re-applies the same values after the copy, then asks the media
                            // scanner to index the new URI.
                            context.contentResolver.update(uri, contentValues, null, null)
                            context.sendBroadcast(
                                Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    uri
                                )
                            )
                        }
                    }
                    return true
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }

    /**
     * Same flow as `saveVideoFileToGallery`, but targets the Images collection and the Pictures
     * relative path.
     */
    fun saveImageFileToGallery(context: Activity, sourcePath: String): Boolean {
        val sourceFile = File(sourcePath)
        val contentValues = ContentValues()
        if (!sourceFile.exists()) {
            ToastUtil.showToast(context, ObfuscateHelper.decode("", ""))
        } else {
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, sourceFile.name)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, ObfuscateHelper.decode("", ""))
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
            )
            val uri: Uri? = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
            )
            if (uri != null) {
                try {
                    context.contentResolver.openOutputStream(uri).use { outputStream: OutputStream? ->
                        FileInputStream(sourceFile).use { inputStream ->
                            inputStream.copyTo(
                                outputStream!!
                            )
                            context.contentResolver.update(uri, contentValues, null, null)
                            context.sendBroadcast(
                                Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    uri
                                )
                            )
                        }
                    }
                    return true
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }

    /**
     * 使用本地文件路径保存视频到相册
     * @receiver 调用此方法的Activity
     * @param sourceFile 源视频文件
     * @param targetFileName 目标文件名（可选，为空时自动生成）
     * @return 保存成功返回文件路径，失败返回null
     */
    fun FragmentActivity.saveVideoToGallery(
        sourceFile: File,
        targetFileName: String? = null
    ): String? {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        // A missing source returns null before any row is inserted.
        if (!sourceFile.exists()) {
            return null
        }

        val contentResolver = this.contentResolver
        val videoCollection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        // 获取文件扩展名
        val extension = sourceFile.extension.lowercase()

        // 获取文件类型
        val mediaType = getMediaType(sourceFile)

        // 生成文件名
        val displayName = targetFileName ?: (ObfuscateHelper.decode("", "") + System.currentTimeMillis() + "." + extension)

        // The display name is either `targetFileName` or a fixed prefix plus the current
        // milliseconds plus the lowercased extension; the MIME type comes from `getMediaType`.
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, mediaType)
            // `DATE_ADDED` is stored in seconds, hence the division by 1000, while `DATE_TAKEN`
            // below stays in milliseconds.
            put(
                MediaStore.MediaColumns.DATE_ADDED,
                System.currentTimeMillis() / 1000
            )
            put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())

            // Android 10 and later use a relative path plus a pending flag; older versions get an
            // absolute path under the public Movies directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10及以上
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_MOVIES
                )
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            } else {
                // Android 10以下，直接设置文件路径
                val moviesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES
                )
                val file = File(moviesDir, displayName)
                put(MediaStore.MediaColumns.DATA, file.absolutePath)
            }
        }

        // 插入内容到相册
        val uri = contentResolver.insert(videoCollection, contentValues)
            ?: return null

        // Any exception during the copy or the update is printed and turned into a null return.
        return try {
            // 将源文件内容复制到相册Uri
            contentResolver.openOutputStream(uri)?.use { outputStream ->
                FileInputStream(sourceFile).use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            // Android 10及以上，写入完成后更新状态
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Only `IS_PENDING` is sent in this update, which makes the finished video
                // visible.
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(uri, contentValues, null, null)
            }

            // 返回文件路径
            getMoviePath(this, uri)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Uses the default null `targetFileName`, so the display name is generated from the current
     * time.
     */
    fun saveVideoToGallery(activity: FragmentActivity, sourceFile: File): String? = activity.saveVideoToGallery(sourceFile)
}
