/*
 * Gives typed access to the back image and select button of the sticker feature layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind, which returns a binding only when both
 * views are found and otherwise throws naming the first absent one.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

public final class FragmentStickerFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView stickerBack;

  @NonNull
  public final Button stickerSelect;

  private FragmentStickerFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView stickerBack, @NonNull Button stickerSelect) {
    this.rootView = rootView;
    this.stickerBack = stickerBack;
    this.stickerSelect = stickerSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_sticker_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerFeatureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out with id naming that view, so the throw below reports it;
    // sticker_back is checked before sticker_select.
    missingId: {
      id = R.id.sticker_back;
      ImageView stickerBack = ViewBindings.findChildViewById(rootView, id);
      if (stickerBack == null) {
        break missingId;
      }

      id = R.id.sticker_select;
      Button stickerSelect = ViewBindings.findChildViewById(rootView, id);
      if (stickerSelect == null) {
        break missingId;
      }

      // The cast fails if rootView is not a LinearLayout.
      return new FragmentStickerFeatureBinding((LinearLayout) rootView, stickerBack,
          stickerSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
