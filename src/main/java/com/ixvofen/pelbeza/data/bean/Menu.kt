/*
 * Enum of menu entries: three top-level menus, aspect-ratio crops, rotations and numbered filters,
 * each carrying a display title.
 */
package com.ixvofen.pelbeza.data.bean

/**
 * Title is a var, so changing it alters that constant for every user app-wide.
 */
enum class Menu(var title: String) {
    MENU_CAT(""),
    MENU_ROTATE(""),
    MENU_FILER(""),
    CAT_11("1:1"),
    CAT_23("2:3"),
    CAT_32("3:2"),
    CAT_34("3:4"),
    CAT_43("4:3"),
    CAT_169("16:9"),
    CAT_916("9:16"),
    ROTATE_LEFT_90(""),
    ROTATE_RIGHT_90(""),
    ROTATE_VERTICAL(""),
    ROTATE_HORIZONTAL(""),
    FILTER_1(""),
    FILTER_2(""),
    FILTER_3(""),
    FILTER_4("Puli"),
    FILTER_5("DHalf"),
    FILTER_6("Origin"),
    FILTER_7("DSlide"),
    FILTER_8(""),
    FILTER_9(""),
    FILTER_10("ClassicU"),
    FILTER_11(""),
    FILTER_12(""),
    FILTER_13(""),
    FILTER_14(""),
    FILTER_15("InstSQ"),
    FILTER_16("DClassic"),
    FILTER_17(""),
    FILTER_18("");
    /**
     * Returns the title of the argument constant, not of the receiver it is called on.
     */
    fun getName(menu: Menu): String {
        return menu.title
    }
}
