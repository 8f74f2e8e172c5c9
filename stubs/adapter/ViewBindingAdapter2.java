// Stands in for the framework's private @BindingAdapter class that the generated bindings call (its obfuscated name
// is reached under several bogus packages; all imports point here): click listeners, visibility switches and image
// loading for the bound views.
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ViewBindingAdapter2 {
    private ViewBindingAdapter2() {
    }

    // ----- clicks: the third argument is the adapter's optional extra (always null from the bindings) -----

    public static void setOnClick(View view, View.OnClickListener listener, Object extra) {
        view.setOnClickListener(listener);
    }

    // ----- visibility: the last three arguments are unused extras (always null) -----

    /** Shown (VISIBLE) or gone. */
    public static void setVisible(View view, boolean visible, Object a, Object b, Object c) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shown or invisible: keeps the view's place in the layout while it is hidden. */
    public static void setVisibleOrInvisible(View view, boolean visible, Object a, Object b, Object c) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    // ----- images -----

    /**
     * Shows the image at {@code path} (a file path or URI), or the app drawable of that name when the value is a
     * drawable name such as a menu icon; null clears the view.
     */
    public static void loadImage(ImageView view, String path) {
        if (path == null || path.isEmpty()) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        Context context = view.getContext();
        int resId = path.indexOf('/') < 0
                ? context.getResources().getIdentifier(path, "drawable", context.getPackageName()) : 0;
        if (resId != 0) {
            Glide.with(view).clear(view);
            view.setImageResource(resId);
        } else {
            Glide.with(view).load(path).into(view);
        }
    }
}
