/*
 * Turns the refine-result layout into an object holding its root and nine child views. Either
 * inflate overload loads the layout without attaching it, adds it to the parent only on request,
 * then hands the root to bind. bind looks up each required child by ID in a fixed order and builds
 * the holder only when all of them are found. If any is absent it throws and names that view's
 * resource.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

public final class ActivityRefineResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the child views are public final fields, set once in
   * the constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout refineResultActions;

  @NonNull
  public final FrameLayout refineResultAd;

  @NonNull
  public final TextView refineResultAlbum;

  @NonNull
  public final ImageView refineResultBack;

  @NonNull
  public final LinearLayout refineResultDownload;

  @NonNull
  public final LinearLayout refineResultHdDownload;

  @NonNull
  public final ImageView refineResultImage;

  @NonNull
  public final TextView refineResultShare;

  @NonNull
  public final ConstraintLayout refineResultTop;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private ActivityRefineResultBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout refineResultActions, @NonNull FrameLayout refineResultAd,
      @NonNull TextView refineResultAlbum, @NonNull ImageView refineResultBack,
      @NonNull LinearLayout refineResultDownload, @NonNull LinearLayout refineResultHdDownload,
      @NonNull ImageView refineResultImage, @NonNull TextView refineResultShare,
      @NonNull ConstraintLayout refineResultTop) {
    this.rootView = rootView;
    this.refineResultActions = refineResultActions;
    this.refineResultAd = refineResultAd;
    this.refineResultAlbum = refineResultAlbum;
    this.refineResultBack = refineResultBack;
    this.refineResultDownload = refineResultDownload;
    this.refineResultHdDownload = refineResultHdDownload;
    this.refineResultImage = refineResultImage;
    this.refineResultShare = refineResultShare;
    this.refineResultTop = refineResultTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefineResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefineResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with attach set to true returns
    // the parent rather than the layout root, and bind needs the layout root. The parent is still
    // passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_refine_result, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws a NullPointerException. Otherwise
      // the root is added with the layout params it was given during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefineResultBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it identifies the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the constructor call. The code
    // after the block runs only when some view was missing.
    missingId: {
      id = R.id.refine_result_actions;
      // Returns null when rootView has no child view with this ID, which ends the block.
      LinearLayout refineResultActions = ViewBindings.findChildViewById(rootView, id);
      if (refineResultActions == null) {
        break missingId;
      }

      id = R.id.refine_result_ad;
      FrameLayout refineResultAd = ViewBindings.findChildViewById(rootView, id);
      if (refineResultAd == null) {
        break missingId;
      }

      id = R.id.refine_result_album;
      TextView refineResultAlbum = ViewBindings.findChildViewById(rootView, id);
      if (refineResultAlbum == null) {
        break missingId;
      }

      id = R.id.refine_result_back;
      ImageView refineResultBack = ViewBindings.findChildViewById(rootView, id);
      if (refineResultBack == null) {
        break missingId;
      }

      id = R.id.refine_result_download;
      LinearLayout refineResultDownload = ViewBindings.findChildViewById(rootView, id);
      if (refineResultDownload == null) {
        break missingId;
      }

      id = R.id.refine_result_hd_download;
      LinearLayout refineResultHdDownload = ViewBindings.findChildViewById(rootView, id);
      if (refineResultHdDownload == null) {
        break missingId;
      }

      id = R.id.refine_result_image;
      ImageView refineResultImage = ViewBindings.findChildViewById(rootView, id);
      if (refineResultImage == null) {
        break missingId;
      }

      id = R.id.refine_result_share;
      TextView refineResultShare = ViewBindings.findChildViewById(rootView, id);
      if (refineResultShare == null) {
        break missingId;
      }

      id = R.id.refine_result_top;
      ConstraintLayout refineResultTop = ViewBindings.findChildViewById(rootView, id);
      if (refineResultTop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other view passed to bind
      // fails here with a ClassCastException.
      return new ActivityRefineResultBinding((FrameLayout) rootView, refineResultActions,
          refineResultAd, refineResultAlbum, refineResultBack, refineResultDownload,
          refineResultHdDownload, refineResultImage, refineResultShare, refineResultTop);
    }
    // Converts the numeric ID into its "package:type/entry" resource name, so a missing ad
    // container is reported as the refine_result_ad ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
