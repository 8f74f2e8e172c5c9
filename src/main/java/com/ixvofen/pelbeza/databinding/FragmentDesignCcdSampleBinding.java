/*
 * Binds the five required views of the fragment_design_ccd_sample layout, four images and one text
 * view, to typed fields under a LinearLayout root. The inflate overloads inflate the layout and
 * pass its root to bind, which finds each view by id and throws an exception naming the first id
 * not found.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

public final class FragmentDesignCcdSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionCcdSampleBack;

  @NonNull
  public final ImageView ccdSampleIcon;

  @NonNull
  public final ImageView ccdSampleImage1;

  @NonNull
  public final ImageView ccdSampleImage2;

  @NonNull
  public final TextView ccdSampleTitle;

  private FragmentDesignCcdSampleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionCcdSampleBack, @NonNull ImageView ccdSampleIcon,
      @NonNull ImageView ccdSampleImage1, @NonNull ImageView ccdSampleImage2,
      @NonNull TextView ccdSampleTitle) {
    this.rootView = rootView;
    this.actionCcdSampleBack = actionCcdSampleBack;
    this.ccdSampleIcon = ccdSampleIcon;
    this.ccdSampleImage1 = ccdSampleImage1;
    this.ccdSampleImage2 = ccdSampleImage2;
    this.ccdSampleTitle = ccdSampleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignCcdSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignCcdSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false on the inflater call because with true it would return the parent rather
    // than this layout's root; attaching, which needs a non-null parent, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_design_ccd_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignCcdSampleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from any check below skips the return and lands on the throw; for example, if
    // ccd_sample_image_2 is absent, the back, icon and image 1 lookups have already passed and
    // ccd_sample_title is never tried.
    missingId: {
      id = R.id.action_ccd_sample_back;
      ImageView actionCcdSampleBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdSampleBack == null) {
        break missingId;
      }

      id = R.id.ccd_sample_icon;
      ImageView ccdSampleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ccdSampleIcon == null) {
        break missingId;
      }

      id = R.id.ccd_sample_image_1;
      ImageView ccdSampleImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ccdSampleImage1 == null) {
        break missingId;
      }

      id = R.id.ccd_sample_image_2;
      ImageView ccdSampleImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ccdSampleImage2 == null) {
        break missingId;
      }

      id = R.id.ccd_sample_title;
      // The title is the only TextView here; the view with this id must be a TextView or a
      // subclass for the cast to hold.
      TextView ccdSampleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ccdSampleTitle == null) {
        break missingId;
      }

      return new FragmentDesignCcdSampleBinding((LinearLayout) rootView, actionCcdSampleBack,
          ccdSampleIcon, ccdSampleImage1, ccdSampleImage2, ccdSampleTitle);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
