/*
 * Holds the fixed, ordered list of twelve templates and the tag strings used to group them.
 */
package com.ixvofen.pelbeza.module.template

import com.ixvofen.pelbeza.R

object TemplateCatalog {
    /**
     * Each entry has a title, a cover drawable, a tag and an int that runs from 1 to 12. Entries
     * 5–8 use the same tag expression as the second tags element, and entries 9–12 the same as the
     * third. Order matters because TemplateUseFragment passes an entry's index through its
     * arguments.
     */
    val templates: List<TemplateInfo> = listOf(
        TemplateInfo("" + 1, R.drawable.template_cover_hot_1, "", 1),
        TemplateInfo("" + 2, R.drawable.template_cover_hot_2, "", 2),
        TemplateInfo("" + 3, R.drawable.template_cover_hot_3, "", 3),
        TemplateInfo("" + 4, R.drawable.template_cover_hot_4, "", 4),
        TemplateInfo("" + 5, R.drawable.template_cover_selfie_1, "" + 1, 5),
        TemplateInfo("" + 6, R.drawable.template_cover_selfie_2, "" + 1, 6),
        TemplateInfo("" + 7, R.drawable.template_cover_selfie_3, "" + 1, 7),
        TemplateInfo("" + 8, R.drawable.template_cover_selfie_4, "" + 1, 8),
        TemplateInfo("" + 9, R.drawable.template_cover_couple_1, "" + 2, 9),
        TemplateInfo("" + 10, R.drawable.template_cover_couple_2, "" + 2, 10),
        TemplateInfo("" + 11, R.drawable.template_cover_couple_3, "" + 2, 11),
        TemplateInfo("" + 12, R.drawable.template_cover_couple_4, "" + 2, 12),
    )

    val tags: List<String> = listOf("", "" + 1, "" + 2)
}
