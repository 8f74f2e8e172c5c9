/*
 * Wraps the inflated fragment_design_home layout and holds direct references to its twenty
 * clickable child views so callers need no lookups of their own. The inflate overloads create the
 * view tree and pass it to bind, which finds every child by id. Bind builds an instance only when
 * all children are present; otherwise it throws with the resource name of the first one missing.
 * Each field is set once in the private constructor and never changes.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.design.RoundedFrameLayout;

public final class FragmentDesignHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedFrameLayout actionCcdItem0;

  @NonNull
  public final RoundedFrameLayout actionCcdItem1;

  @NonNull
  public final RoundedFrameLayout actionCcdItem2;

  @NonNull
  public final RoundedFrameLayout actionCcdItem3;

  @NonNull
  public final LinearLayout actionCcdMore;

  @NonNull
  public final ImageView actionHomeCamera;

  @NonNull
  public final RoundedFrameLayout actionHotItem0;

  @NonNull
  public final RoundedFrameLayout actionHotItem1;

  @NonNull
  public final RoundedFrameLayout actionHotItem2;

  @NonNull
  public final RoundedFrameLayout actionHotItem3;

  @NonNull
  public final LinearLayout actionHotMore;

  @NonNull
  public final LinearLayout actionIdPhoto;

  @NonNull
  public final ImageView actionLive;

  @NonNull
  public final LinearLayout actionOldRepair;

  @NonNull
  public final ImageView actionPhotoFilter;

  @NonNull
  public final LinearLayout actionPose;

  @NonNull
  public final ImageView actionRetouch;

  @NonNull
  public final ImageView actionVideoFilter;

  @NonNull
  public final LinearLayout actionWatermark;

  /**
   * Private so that bind is the only way in, which guarantees every field was checked for null
   * before it is stored.
   */
  private FragmentDesignHomeBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedFrameLayout actionCcdItem0, @NonNull RoundedFrameLayout actionCcdItem1,
      @NonNull RoundedFrameLayout actionCcdItem2, @NonNull RoundedFrameLayout actionCcdItem3,
      @NonNull LinearLayout actionCcdMore, @NonNull ImageView actionHomeCamera,
      @NonNull RoundedFrameLayout actionHotItem0, @NonNull RoundedFrameLayout actionHotItem1,
      @NonNull RoundedFrameLayout actionHotItem2, @NonNull RoundedFrameLayout actionHotItem3,
      @NonNull LinearLayout actionHotMore, @NonNull LinearLayout actionIdPhoto,
      @NonNull ImageView actionLive, @NonNull LinearLayout actionOldRepair,
      @NonNull ImageView actionPhotoFilter, @NonNull LinearLayout actionPose,
      @NonNull ImageView actionRetouch, @NonNull ImageView actionVideoFilter,
      @NonNull LinearLayout actionWatermark) {
    this.rootView = rootView;
    this.actionCcdItem0 = actionCcdItem0;
    this.actionCcdItem1 = actionCcdItem1;
    this.actionCcdItem2 = actionCcdItem2;
    this.actionCcdItem3 = actionCcdItem3;
    this.actionCcdMore = actionCcdMore;
    this.actionHomeCamera = actionHomeCamera;
    this.actionHotItem0 = actionHotItem0;
    this.actionHotItem1 = actionHotItem1;
    this.actionHotItem2 = actionHotItem2;
    this.actionHotItem3 = actionHotItem3;
    this.actionHotMore = actionHotMore;
    this.actionIdPhoto = actionIdPhoto;
    this.actionLive = actionLive;
    this.actionOldRepair = actionOldRepair;
    this.actionPhotoFilter = actionPhotoFilter;
    this.actionPose = actionPose;
    this.actionRetouch = actionRetouch;
    this.actionVideoFilter = actionVideoFilter;
    this.actionWatermark = actionWatermark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens just below and only on request. If
    // attachToParent is true while parent is null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_design_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree is bound the same way as a tree passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static FragmentDesignHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one shared exit: a break skips the constructor
    // call and falls through to the exception, with id still holding the id that failed.
    missingId: {
      id = R.id.action_ccd_item_0;
      // findChildViewById searches below rootView rather than at rootView itself, so it returns
      // null when no view in the tree carries this id.
      RoundedFrameLayout actionCcdItem0 = ViewBindings.findChildViewById(rootView, id);
      if (actionCcdItem0 == null) {
        break missingId;
      }

      id = R.id.action_ccd_item_1;
      RoundedFrameLayout actionCcdItem1 = ViewBindings.findChildViewById(rootView, id);
      if (actionCcdItem1 == null) {
        break missingId;
      }

      id = R.id.action_ccd_item_2;
      RoundedFrameLayout actionCcdItem2 = ViewBindings.findChildViewById(rootView, id);
      if (actionCcdItem2 == null) {
        break missingId;
      }

      id = R.id.action_ccd_item_3;
      RoundedFrameLayout actionCcdItem3 = ViewBindings.findChildViewById(rootView, id);
      if (actionCcdItem3 == null) {
        break missingId;
      }

      id = R.id.action_ccd_more;
      LinearLayout actionCcdMore = ViewBindings.findChildViewById(rootView, id);
      if (actionCcdMore == null) {
        break missingId;
      }

      id = R.id.action_home_camera;
      ImageView actionHomeCamera = ViewBindings.findChildViewById(rootView, id);
      if (actionHomeCamera == null) {
        break missingId;
      }

      id = R.id.action_hot_item_0;
      RoundedFrameLayout actionHotItem0 = ViewBindings.findChildViewById(rootView, id);
      if (actionHotItem0 == null) {
        break missingId;
      }

      id = R.id.action_hot_item_1;
      RoundedFrameLayout actionHotItem1 = ViewBindings.findChildViewById(rootView, id);
      if (actionHotItem1 == null) {
        break missingId;
      }

      id = R.id.action_hot_item_2;
      RoundedFrameLayout actionHotItem2 = ViewBindings.findChildViewById(rootView, id);
      if (actionHotItem2 == null) {
        break missingId;
      }

      id = R.id.action_hot_item_3;
      RoundedFrameLayout actionHotItem3 = ViewBindings.findChildViewById(rootView, id);
      if (actionHotItem3 == null) {
        break missingId;
      }

      id = R.id.action_hot_more;
      LinearLayout actionHotMore = ViewBindings.findChildViewById(rootView, id);
      if (actionHotMore == null) {
        break missingId;
      }

      id = R.id.action_id_photo;
      LinearLayout actionIdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (actionIdPhoto == null) {
        break missingId;
      }

      id = R.id.action_live;
      ImageView actionLive = ViewBindings.findChildViewById(rootView, id);
      if (actionLive == null) {
        break missingId;
      }

      id = R.id.action_old_repair;
      LinearLayout actionOldRepair = ViewBindings.findChildViewById(rootView, id);
      if (actionOldRepair == null) {
        break missingId;
      }

      id = R.id.action_photo_filter;
      ImageView actionPhotoFilter = ViewBindings.findChildViewById(rootView, id);
      if (actionPhotoFilter == null) {
        break missingId;
      }

      id = R.id.action_pose;
      LinearLayout actionPose = ViewBindings.findChildViewById(rootView, id);
      if (actionPose == null) {
        break missingId;
      }

      id = R.id.action_retouch;
      ImageView actionRetouch = ViewBindings.findChildViewById(rootView, id);
      if (actionRetouch == null) {
        break missingId;
      }

      id = R.id.action_video_filter;
      ImageView actionVideoFilter = ViewBindings.findChildViewById(rootView, id);
      if (actionVideoFilter == null) {
        break missingId;
      }

      id = R.id.action_watermark;
      LinearLayout actionWatermark = ViewBindings.findChildViewById(rootView, id);
      if (actionWatermark == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentDesignHomeBinding((FrameLayout) rootView, actionCcdItem0, actionCcdItem1,
          actionCcdItem2, actionCcdItem3, actionCcdMore, actionHomeCamera, actionHotItem0,
          actionHotItem1, actionHotItem2, actionHotItem3, actionHotMore, actionIdPhoto, actionLive,
          actionOldRepair, actionPhotoFilter, actionPose, actionRetouch, actionVideoFilter,
          actionWatermark);
    }
    // Turns the failing numeric id into its full resource name of the form package:type/entry, for
    // example ending in id/action_pose, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means bind never returns null and never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
