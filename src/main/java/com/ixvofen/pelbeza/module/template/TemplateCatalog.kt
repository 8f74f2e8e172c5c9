package com.ixvofen.pelbeza.module.template

import com.ixvofen.pelbeza.R

object TemplateCatalog {
    val templates: List<TemplateInfo> = listOf(
        TemplateInfo("", R.drawable.template_cover_hot_1, "", 1),
        TemplateInfo("", R.drawable.template_cover_hot_2, "", 2),
        TemplateInfo("", R.drawable.template_cover_hot_3, "", 3),
        TemplateInfo("", R.drawable.template_cover_hot_4, "", 4),
        TemplateInfo("", R.drawable.template_cover_selfie_1, "", 5),
        TemplateInfo("", R.drawable.template_cover_selfie_2, "", 6),
        TemplateInfo("", R.drawable.template_cover_selfie_3, "", 7),
        TemplateInfo("", R.drawable.template_cover_selfie_4, "", 8),
        TemplateInfo("", R.drawable.template_cover_couple_1, "", 9),
        TemplateInfo("", R.drawable.template_cover_couple_2, "", 10),
        TemplateInfo("", R.drawable.template_cover_couple_3, "", 11),
        TemplateInfo("", R.drawable.template_cover_couple_4, "", 12),
    )

    val tags: List<String> = listOf("", "", "")
}
