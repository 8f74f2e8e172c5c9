// Stand-in for the tab/menu row view of the private lib_tab library (com.saikei.lib_tab.TabItemView, not served):
// a clickable row that shows its text with the icons its layout gives (android:text, android:drawable*).
package com.saikei.lib_tab

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class TabItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        if (attrs?.getAttributeValue(ANDROID_NS, "gravity") == null) gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        isFocusable = true
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
