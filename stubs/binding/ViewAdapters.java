// Stands in for the framework's second private @BindingAdapter class (obfuscated name) used by the Take3 binding:
// click listener and two visibility switches.
package binding;

import android.view.View;

public final class ViewAdapters {
    private ViewAdapters() {
    }

    public static void bindOnClick(View view, View.OnClickListener listener, Object extra) {
        view.setOnClickListener(listener);
    }

    public static void visibleOrGone(View view, boolean visible, Object a, Object b, Object c) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Keeps the view's place in the layout while it is hidden. */
    public static void visibleOrInvisible(View view, boolean visible, Object a, Object b, Object c) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
