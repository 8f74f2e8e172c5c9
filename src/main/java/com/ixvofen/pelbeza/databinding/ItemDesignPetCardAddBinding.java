/*
 * Wraps a layout whose only exposed view is its LinearLayout root, with no child fields. The view
 * is reached through inflate, which inflates and optionally attaches it, or through bind, which
 * null-checks and casts it.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvofen.pelbeza.R;

public final class ItemDesignPetCardAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDesignPetCardAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignPetCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignPetCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; a parent, if given, only
    // supplies layout params until the manual addView below.
    View root = inflater.inflate(R.layout.item_design_pet_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignPetCardAddBinding bind(@NonNull View rootView) {
    // An explicit null check, so that a null argument fails with the message "rootView" rather
    // than later on use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout; any other view type throws
    // ClassCastException here.
    return new ItemDesignPetCardAddBinding((LinearLayout) rootView);
  }
}
