/*
 * Exposes the six required children of the fragment_water_clean layout as typed fields: a
 * FrameLayout, two ImageViews, two TextViews and an EditText. The root itself is a FrameLayout.
 * inflate creates the view tree and hands it to bind, which resolves each id in turn. bind either
 * returns a complete binding or throws on the first missing child.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

/**
 * A view binding class for the layout R.layout.fragment_water_clean.
 */
public final class FragmentWaterCleanBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. All the public fields are children found under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout waterAdView;

  @NonNull
  public final ImageView waterBack;

  @NonNull
  public final ImageView waterClear;

  @NonNull
  public final TextView waterParse;

  @NonNull
  public final TextView waterPaste;

  @NonNull
  public final EditText waterUrl;

  private FragmentWaterCleanBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout waterAdView, @NonNull ImageView waterBack,
      @NonNull ImageView waterClear, @NonNull TextView waterParse, @NonNull TextView waterPaste,
      @NonNull EditText waterUrl) {
    this.rootView = rootView;
    this.waterAdView = waterAdView;
    this.waterBack = waterBack;
    this.waterClear = waterClear;
    this.waterParse = waterParse;
    this.waterPaste = waterPaste;
    this.waterUrl = waterUrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root therefore has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_water_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterCleanBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order. The first null breaks out of the labelled block with id
    // naming that view.
    missingId: {
      // Checked first, so its absence is reported even if later children are missing as well.
      id = R.id.water_ad_view;
      FrameLayout waterAdView = ViewBindings.findChildViewById(rootView, id);
      if (waterAdView == null) {
        break missingId;
      }

      id = R.id.water_back;
      ImageView waterBack = ViewBindings.findChildViewById(rootView, id);
      if (waterBack == null) {
        break missingId;
      }

      id = R.id.water_clear;
      ImageView waterClear = ViewBindings.findChildViewById(rootView, id);
      if (waterClear == null) {
        break missingId;
      }

      id = R.id.water_parse;
      TextView waterParse = ViewBindings.findChildViewById(rootView, id);
      if (waterParse == null) {
        break missingId;
      }

      id = R.id.water_paste;
      TextView waterPaste = ViewBindings.findChildViewById(rootView, id);
      if (waterPaste == null) {
        break missingId;
      }

      id = R.id.water_url;
      // The EditText is looked up last. Its id is reported only if all five earlier lookups
      // succeeded.
      EditText waterUrl = ViewBindings.findChildViewById(rootView, id);
      if (waterUrl == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a FrameLayout.
      return new FragmentWaterCleanBinding((FrameLayout) rootView, waterAdView, waterBack,
          waterClear, waterParse, waterPaste, waterUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message contains the resource name of the first missing id, which is easier to trace
    // than the integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
