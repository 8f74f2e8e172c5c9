/*
 * Private pick-result handler that stores cache copies of the picked images in SharedPreferences
 * under the key prefix + suffix, then reopens the fragment's current tab.
 */
package com.ixvofen.pelbeza.module.design

import android.content.SharedPreferences
import com.ixvofen.pelbeza.module.base.FileUtil

/**
 * 所属位置：保存照片回调。
 *
 * 字段含义：
 * - prefs：SharedPreferences，用于持久化记录。
 * - targetSuffixes：外部传入参数。
 * - fragment：外部传入参数。
 * - prefix：外部传入参数。
 */
private class SavePhotosCallback(
    private val prefs: SharedPreferences,
    private val targetSuffixes: List<String>,
    private val fragment: DesignPageFragment,
    private val prefix: String
) : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        val editor = prefs.edit()
        // Pairs paths with suffixes by index and drops the extras. For example, three paths with
        // two suffixes store only the first two.
        list.take(targetSuffixes.size).withIndex().forEach { (index, url) ->
            editor.putString(prefix + targetSuffixes[index], FileUtil.copyToCache(fragment.requireActivity(), url))
        }
        // A single apply commits every put at once, asynchronously.
        editor.apply()
        fragment.mainActivity.navigateTo(fragment.currentTab)
    }
}
