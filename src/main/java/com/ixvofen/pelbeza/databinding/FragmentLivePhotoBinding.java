/*
 * Gives typed access to the fragment_live_photo layout's root and its two children, an image and a
 * button, either by inflating the layout or by binding an existing view tree. An instance is built
 * only after both children are found.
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

public final class FragmentLivePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView liveBack;

  @NonNull
  public final Button liveChoose;

  private FragmentLivePhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView liveBack,
      @NonNull Button liveChoose) {
    this.rootView = rootView;
    this.liveBack = liveBack;
    this.liveChoose = liveChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_live_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePhotoBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // id is set before each lookup so the break path reports which view is missing. live_back is
    // checked first, so when both views are absent only live_back is named.
    missingId: {
      id = R.id.live_back;
      ImageView liveBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveBack == null) {
        break missingId;
      }

      id = R.id.live_choose;
      Button liveChoose = (Button) ViewBindings.findChildViewById(rootView, id);
      if (liveChoose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose top view is another type fails here.
      return new FragmentLivePhotoBinding((LinearLayout) rootView, liveBack, liveChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
