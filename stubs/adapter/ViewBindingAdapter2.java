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

    public static void bindClick(View view, View.OnClickListener listener, Object extra) {
        view.setOnClickListener(listener);
    }

    public static void bindOnClick(View view, View.OnClickListener listener, Object extra) {
        view.setOnClickListener(listener);
    }

    // ----- visibility: shown (VISIBLE) or gone; the last three arguments are unused extras (always null) -----

    public static void setVisible(View view, boolean visible, Object a, Object b, Object c) {
        showOrGone(view, visible);
    }

    public static void setViewVisible(View view, boolean visible, Object a, Object b, Object c) {
        showOrGone(view, visible);
    }

    public static void bindVisible(View view, boolean visible, Object a, Object b, Object c) {
        showOrGone(view, visible);
    }

    public static void bindIsVisible(View view, boolean visible, Object a, Object b, Object c) {
        showOrGone(view, visible);
    }

    public static void bindIsShown(View view, boolean visible, Object a, Object b, Object c) {
        showOrGone(view, visible);
    }

    public static void bindRoundButton(View view, boolean visible, Object a, Object b, Object c) {
        showOrGone(view, visible);
    }

    public static void bindLinearLayout(View view, boolean visible, Object a, Object b, Object c) {
        showOrGone(view, visible);
    }

    /**
     * Take2's binding feeds these two the very slots Take1 and Take3 feed their visibility adapters (permission and
     * granted panels, countdown text, camera-closed cover, ratio and timer panels), so they switch visibility too.
     */
    public static void setSelected(View view, boolean visible, Object a, Object b, Object c) {
        showOrGone(view, visible);
    }

    public static void setEnabled(View view, boolean visible, Object a, Object b, Object c) {
        showOrGone(view, visible);
    }

    static void showOrGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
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

    public static void setImagePath(ImageView view, String path) {
        loadImage(view, path);
    }
}
