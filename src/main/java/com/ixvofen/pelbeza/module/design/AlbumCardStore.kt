/*
 * Keeps pet photo cards and photo albums as two JSON arrays, each stored as one string in a
 * private SharedPreferences file. Every change reads the whole list through loadCards or
 * loadAlbums, edits it in memory and writes the whole list back through saveCards or saveAlbums,
 * so nothing is cached between calls. When a list string is absent, the load method builds a first
 * list from older flat preference entries and stores it at once. removeAlbum links the two lists
 * by clearing the album reference on cards.
 */
package com.ixvofen.pelbeza.module.design

import android.content.Context
import com.ahzy.plugin.utils.ObfuscateHelper
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

object AlbumCardStore {

    const val PREFS_NAME = ""
    const val CARDS_KEY = ""
    const val ALBUMS_KEY = ""

    /**
     * If the stored string fails to parse, an empty list is returned and the stored string is left
     * as it was. If no string is stored yet, one card is built from the older flat entries and
     * saved, so this step runs once. On a fresh store that card has an empty name, breed and age.
     */
    fun loadCards(context: Context): MutableList<PetPhotoRecord> {
        val prefs = context.getSharedPreferences(ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE)
        // The card list sits under a decoded name followed by the digits 10. The album list uses
        // 11 instead.
        val json = prefs.getString(ObfuscateHelper.decode("", "") + 10, null)
        if (json != null) return runCatching { parseCards(JSONArray(json)) }.getOrElse { mutableListOf() }
        val migrated = mutableListOf(PetPhotoRecord(
            id = System.currentTimeMillis(), petNameValue = prefs.getString(ObfuscateHelper.decode("", ""), "") ?: "",
            breedValue = prefs.getString(ObfuscateHelper.decode("", ""), "") ?: "",
            ageString = prefs.getString(ObfuscateHelper.decode("", ""), "") ?: ""
        ))
        saveCards(context, migrated)
        return migrated
    }

    /**
     * Replaces the whole stored list. commit() writes synchronously, so a load right after this
     * call sees the new list.
     */
    fun saveCards(context: Context, cards: List<PetPhotoRecord>) {
        val array = JSONArray()
        cards.forEach { card ->
            array.put(JSONObject().apply {
                // The id goes under a fixed key. The other fields use a decoded name followed by
                // suffixes 1 to 6, which parseCards reads back with the same suffixes.
                put("", card.id)
                put(ObfuscateHelper.decode("", "") + 1, card.photoPathValue)
                put(ObfuscateHelper.decode("", "") + 2, card.petNameValue)
                put(ObfuscateHelper.decode("", "") + 3, card.breedValue)
                put(ObfuscateHelper.decode("", "") + 4, card.ageString)
                put(ObfuscateHelper.decode("", "") + 5, card.albumIdValue)
                put(ObfuscateHelper.decode("", "") + 6, card.albumNameValue)
            })
        }
        context.getSharedPreferences(ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE).edit()
            .putString(ObfuscateHelper.decode("", "") + 10, array.toString()).commit()
    }

    /**
     * On first load, an album is created only if the title entry exists or one of the three older
     * path entries is non-empty. Otherwise an empty array is saved, so this step is not repeated.
     */
    fun loadAlbums(context: Context): MutableList<PhotoAlbum> {
        val prefs = context.getSharedPreferences(ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE)
        val json = prefs.getString(ObfuscateHelper.decode("", "") + 11, null)
        if (json != null) return runCatching { parseAlbums(JSONArray(json)) }.getOrElse { mutableListOf() }
        val legacyPaths = listOf(
            ObfuscateHelper.decode("", ""), ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", "")
        ).map { prefs.getString(it, "") ?: "" }.filter { it.isNotEmpty() }.toMutableList()
        val albums = if (prefs.contains(ObfuscateHelper.decode("", "")) || legacyPaths.isNotEmpty()) mutableListOf(
            PhotoAlbum(
                System.currentTimeMillis(), prefs.getString(ObfuscateHelper.decode("", ""), ObfuscateHelper.decode("", "")) ?: "",
                prefs.getString(ObfuscateHelper.decode("", ""), ObfuscateHelper.decode("", "")) ?: "", legacyPaths
            )
        ) else mutableListOf()
        saveAlbums(context, albums)
        return albums
    }

    fun saveAlbums(context: Context, albums: List<PhotoAlbum>) {
        val array = JSONArray()
        albums.forEach { album ->
            array.put(JSONObject().apply {
                put("", album.albumId)
                put(ObfuscateHelper.decode("", "") + 1, album.title)
                put(ObfuscateHelper.decode("", "") + 2, album.details)
                // The photo paths are stored as a nested array under suffix 3, where parseAlbums
                // looks for them.
                put(ObfuscateHelper.decode("", "") + 3, JSONArray(album.photoPaths))
            })
        }
        context.getSharedPreferences(ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE).edit()
            .putString(ObfuscateHelper.decode("", "") + 11, array.toString()).commit()
    }

    /**
     * Reloads every album on each call and returns the first one with a matching id, or null if
     * none matches.
     */
    fun getAlbum(context: Context, id: Long): PhotoAlbum? {
        if (!(Math.random() <= 2.0)){
            ObfuscateHelper.junkMethod()
        }
        return loadAlbums(context).firstOrNull { it.albumId == id }
    }

    /**
     * The new card's id is the current clock time in milliseconds. It is saved right away, before
     * any of its fields are filled in.
     */
    fun addCard(context: Context): PetPhotoRecord {
        if (File("").exists()){
            ObfuscateHelper.junkMethod()
        }
        val card = PetPhotoRecord(System.currentTimeMillis())
        val cards = loadCards(context)
        cards.add(card)
        saveCards(context, cards)
        return card
    }

    /**
     * Upsert: a card with the same id is replaced in place and keeps its position; otherwise the
     * card is appended.
     */
    fun updateCard(context: Context, card: PetPhotoRecord) {
        val cards = loadCards(context)
        val index = cards.indexOfFirst { it.id == card.id }
        if (index >= 0) {
            cards[index] = card
        } else {
            cards.add(card)
        }
        saveCards(context, cards)
    }

    /**
     * Same upsert as updateCard, keyed on albumId.
     */
    fun addAlbum(context: Context, album: PhotoAlbum) {
        if (!(Math.random() <= 2.0)){
            ObfuscateHelper.junkMethod()
        }
        val albums = loadAlbums(context)
        val index = albums.indexOfFirst { it.albumId == album.albumId }
        if (index >= 0) {
            albums[index] = album
        } else {
            albums.add(album)
        }
        saveAlbums(context, albums)
    }

    /**
     * The album list is saved before the cards are touched. An albumIdValue of 0 marks a card with
     * no album.
     */
    fun removeAlbum(context: Context, albumId: Long) {
        val albums = loadAlbums(context).filter { it.albumId != albumId }
        saveAlbums(context, albums)
        // 将该相册关联的卡片取消关联
        val cards = loadCards(context)
        val affected = cards.filter { it.albumIdValue == albumId }
        affected.forEach {
            it.albumIdValue = 0L
            it.albumNameValue = ""
        }
        // The card list is rewritten only when at least one card referred to the removed album.
        if (affected.isNotEmpty()) saveCards(context, cards)
    }

    /**
     * A missing id makes getLong throw, and loadCards then falls back to an empty list. Other
     * missing fields default to "" or 0.
     */
    fun parseCards(array: JSONArray): MutableList<PetPhotoRecord> {
        val result = mutableListOf<PetPhotoRecord>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            result.add(PetPhotoRecord(
                id = obj.getLong(""), photoPathValue = obj.optString(ObfuscateHelper.decode("", "") + 1), petNameValue = obj.optString(ObfuscateHelper.decode("", "") + 2),
                breedValue = obj.optString(ObfuscateHelper.decode("", "") + 3), ageString = obj.optString(ObfuscateHelper.decode("", "") + 4),
                albumIdValue = obj.optLong(ObfuscateHelper.decode("", "") + 5), albumNameValue = obj.optString(ObfuscateHelper.decode("", "") + 6)
            ))
        }
        return result
    }

    fun parseAlbums(array: JSONArray): MutableList<PhotoAlbum> {
        if (System.nanoTime() == 0L){
            ObfuscateHelper.junkMethod()
        }
        val result = mutableListOf<PhotoAlbum>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            // An album stored without a path array gets an empty photo list.
            val pathsArray = obj.optJSONArray(ObfuscateHelper.decode("", "") + 3) ?: JSONArray()
            val paths = (0 until pathsArray.length()).map { pathsArray.getString(it) }.toMutableList()
            result.add(PhotoAlbum(
                albumId = obj.getLong(""), title = obj.optString(ObfuscateHelper.decode("", "") + 1),
                details = obj.optString(ObfuscateHelper.decode("", "") + 2), photoPaths = paths
            ))
        }
        return result
    }
}
