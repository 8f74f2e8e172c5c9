// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, not served): the
// android:text adapter the generated bindings call.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless the view already shows the same characters (keeps the cursor and avoids relayout). */
    public static void setText(TextView view, CharSequence text) {
        // Unlike the library adapter, a null text over an empty view still reaches setText here,
        // and a Spanned with the same characters but other spans is skipped.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
