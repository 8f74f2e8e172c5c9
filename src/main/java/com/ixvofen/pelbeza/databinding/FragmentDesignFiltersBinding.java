/*
 * Binds the fragment_design_filters layout: a LinearLayout root, one back image and six filter
 * item images numbered 0 to 5, all held as final typed fields. A caller either uses inflate, which
 * builds the view tree from the layout and then binds it, or calls bind on an existing root. bind
 * resolves the seven ids in order and either returns a complete binding or throws a
 * NullPointerException that names the first absent id.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

/**
 * Every field is non-null once an instance exists, because bind refuses to construct one while any
 * lookup returned null.
 */
public final class FragmentDesignFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionFilterBack;

  @NonNull
  public final ImageView actionFilterItem0;

  @NonNull
  public final ImageView actionFilterItem1;

  @NonNull
  public final ImageView actionFilterItem2;

  @NonNull
  public final ImageView actionFilterItem3;

  @NonNull
  public final ImageView actionFilterItem4;

  @NonNull
  public final ImageView actionFilterItem5;

  private FragmentDesignFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionFilterBack, @NonNull ImageView actionFilterItem0,
      @NonNull ImageView actionFilterItem1, @NonNull ImageView actionFilterItem2,
      @NonNull ImageView actionFilterItem3, @NonNull ImageView actionFilterItem4,
      @NonNull ImageView actionFilterItem5) {
    this.rootView = rootView;
    this.actionFilterBack = actionFilterBack;
    this.actionFilterItem0 = actionFilterItem0;
    this.actionFilterItem1 = actionFilterItem1;
    this.actionFilterItem2 = actionFilterItem2;
    this.actionFilterItem3 = actionFilterItem3;
    this.actionFilterItem4 = actionFilterItem4;
    this.actionFilterItem5 = actionFilterItem5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentDesignFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the root's layout params here; attaching after inflation
    // keeps the return value the inflated root, which bind requires, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_design_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Seven lookups run in order, the back image first and then items 0 to 5; with item 3 missing,
    // items 0 to 2 have been found and items 4 and 5 are never searched.
    missingId: {
      id = R.id.action_filter_back;
      ImageView actionFilterBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionFilterBack == null) {
        break missingId;
      }

      id = R.id.action_filter_item_0;
      ImageView actionFilterItem0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionFilterItem0 == null) {
        break missingId;
      }

      id = R.id.action_filter_item_1;
      ImageView actionFilterItem1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionFilterItem1 == null) {
        break missingId;
      }

      id = R.id.action_filter_item_2;
      ImageView actionFilterItem2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionFilterItem2 == null) {
        break missingId;
      }

      id = R.id.action_filter_item_3;
      ImageView actionFilterItem3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionFilterItem3 == null) {
        break missingId;
      }

      id = R.id.action_filter_item_4;
      ImageView actionFilterItem4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionFilterItem4 == null) {
        break missingId;
      }

      id = R.id.action_filter_item_5;
      ImageView actionFilterItem5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionFilterItem5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found, so a root of
      // another class fails here with a ClassCastException.
      return new FragmentDesignFiltersBinding((LinearLayout) rootView, actionFilterBack,
          actionFilterItem0, actionFilterItem1, actionFilterItem2, actionFilterItem3,
          actionFilterItem4, actionFilterItem5);
    }
    // id is the one whose lookup gave null; its resource name makes the message point to the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
