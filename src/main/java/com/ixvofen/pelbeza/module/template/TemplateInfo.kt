package com.ixvofen.pelbeza.module.template

import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize

/**
 * 单个模板信息：名称、封面资源、所属分类与滤镜索引
 */
@Parcelize
data class TemplateInfo(
    val name: String,
    @DrawableRes
    val cover: Int,
    val category: String,
    val filterIndex: Int = 0
) : Parcelable {
    // The names the pages and bindings read (no backing fields, so Parcelize keeps the four above)
    val title: String get() = name
    val coverResId: Int get() = cover
    val categoryName: String get() = category
}
