/*
 * Keeps the user's favorite template titles as a string set in private shared preferences. Every
 * call reads the set fresh, and toggleFavorite reads it, flips one title and writes the whole set
 * back.
 */
package com.ixvofen.pelbeza.module.template

import android.content.Context
import com.ahzy.plugin.utils.ObfuscateHelper
import java.io.File

object FavoriteStore {

    private const val PREFS_NAME = ""
    private const val FAVORITES_KEY = ""

    fun getFavorites(context: Context): Set<String> {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        return context.getSharedPreferences(
            ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE
        ).getStringSet(ObfuscateHelper.decode("", "") + 30, emptySet())?.toSet() ?: emptySet()
    }

    fun isFavorite(context: Context, templateTitle: String): Boolean {
        return getFavorites(context).contains(templateTitle)
    }

    fun toggleFavorite(context: Context, templateTitle: String): Boolean {
        val favorites = getFavorites(context).toMutableSet()
        val isNowFavorite: Boolean
        if (favorites.contains(templateTitle)) {
            favorites.remove(templateTitle)
            isNowFavorite = false
        } else {
            favorites.add(templateTitle)
            isNowFavorite = true
        }
        // Rewrites the full set under the same derived key that getFavorites reads. With apply,
        // the disk write is asynchronous, but later reads in this process already see the new set.
        context.getSharedPreferences(
            ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE
        ).edit().putStringSet(ObfuscateHelper.decode("", "") + 30, favorites).apply()
        return isNowFavorite
    }
}
