/*
 * All three public calls switch to Dispatchers.IO, because listing assets and copying files block.
 * categories makes one record per type, using that type's first sticker as the cover.
 * randomStickers pools the stickers of every type, shuffles them and keeps at most RECOMMENDED.
 * Listing a type copies every one of its images on first use, so the first categories or
 * randomStickers call copies the whole set.
 */
package com.pelbeza.module.refine

import android.app.Application
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import java.io.File

/**
 * Sticker types and stickers the app ships in its assets: one folder per type under [ROOT], named by the type id,
 * holding that type's images. Each image is copied once to the app's files, so its url is a plain file path
 * that both Glide and BitmapFactory.decodeFile read.
 */
class StickerRepository(
    private val context: Context = KoinJavaComponent.get(Application::class.java)
) {

    suspend fun categories(preferredId: Long = 0L): List<CategoryRecord> = withContext(Dispatchers.IO) {
        typeIds().map { id ->
            val cover = stickersOf(id).firstOrNull()?.url
            // cover is null when a type folder has no images, so both the cover and the icon are
            // null then.
            CategoryRecord(coverInfo = ImageUrlHolder(cover), icon = cover, id = id, lockFlag = 0, parentId = 0L)
        }
    }

    suspend fun stickers(typeId: Long): List<ResourceRecord> = withContext(Dispatchers.IO) { stickersOf(typeId) }

    suspend fun randomStickers(): List<ResourceRecord> = withContext(Dispatchers.IO) {
        // take returns fewer than eight when fewer stickers exist across all types, and an empty
        // list when there are none.
        typeIds().flatMap { stickersOf(it) }.shuffled().take(RECOMMENDED)
    }

    private fun typeIds(): List<Long> =
        context.assets.list(ROOT).orEmpty().mapNotNull { it.substringBefore('/').toLongOrNull() }.distinct().sorted()

    private fun stickersOf(typeId: Long): List<ResourceRecord> {
        // Names are sorted so each image keeps the same index, and with it the same id, from call
        // to call.
        val names = context.assets.list("$ROOT/$typeId").orEmpty().map { it.substringAfterLast('/') }.sorted()
        return names.mapIndexed { index, name ->
            ResourceRecord(
                id = typeId * 1000 + index,
                coverFlag = 0,
                lockFlag = 0,
                resourceTypeId = typeId,
                url = shipped("$ROOT/$typeId/$name").absolutePath
            )
        }
    }

    private fun shipped(asset: String): File {
        val file = File(context.filesDir, asset)
        // The copy happens only when the target file does not exist yet; a file already there is
        // returned as it is.
        if (!file.isFile) {
            file.parentFile?.mkdirs()
            context.assets.open(asset).use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        return file
    }

    companion object {
        const val ROOT = "stickers"
        const val RECOMMENDED = 8
    }
}
