/*
 * Wraps the fragment_legacy_repair_result layout so callers reach its six child views through
 * typed fields instead of repeated lookups. Callers either inflate the layout, which then hands
 * the new view tree to bind, or pass an existing tree straight to bind. bind finds every child
 * before building the object, so a binding has all of its fields set or is never created.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

public final class FragmentLegacyRepairResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout repairLoading;

  @NonNull
  public final ImageView repairOriginalImage;

  @NonNull
  public final SeekBar repairQualitySeekbar;

  @NonNull
  public final ImageView repairResultBack;

  @NonNull
  public final FrameLayout repairResultContainer;

  @NonNull
  public final ImageView repairResultImage;

  /**
   * Private so that instances come only from bind, after every child view has been found non-null.
   */
  private FragmentLegacyRepairResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout repairLoading, @NonNull ImageView repairOriginalImage,
      @NonNull SeekBar repairQualitySeekbar, @NonNull ImageView repairResultBack,
      @NonNull FrameLayout repairResultContainer, @NonNull ImageView repairResultImage) {
    this.rootView = rootView;
    this.repairLoading = repairLoading;
    this.repairOriginalImage = repairOriginalImage;
    this.repairQualitySeekbar = repairQualitySeekbar;
    this.repairResultBack = repairResultBack;
    this.repairResultContainer = repairResultContainer;
    this.repairResultImage = repairResultImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegacyRepairResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegacyRepairResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters to the
    // new root. Attaching happens by hand below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_legacy_repair_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegacyRepairResultBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the
    // first view that was not found. For example, if the seekbar is absent, the later lookups
    // never run and the exception names repair_quality_seekbar.
    missingId: {
      id = R.id.repair_loading;
      LinearLayout repairLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (repairLoading == null) {
        break missingId;
      }

      id = R.id.repair_original_image;
      ImageView repairOriginalImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (repairOriginalImage == null) {
        break missingId;
      }

      id = R.id.repair_quality_seekbar;
      SeekBar repairQualitySeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (repairQualitySeekbar == null) {
        break missingId;
      }

      id = R.id.repair_result_back;
      ImageView repairResultBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (repairResultBack == null) {
        break missingId;
      }

      id = R.id.repair_result_container;
      FrameLayout repairResultContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (repairResultContainer == null) {
        break missingId;
      }

      id = R.id.repair_result_image;
      ImageView repairResultImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (repairResultImage == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // raises ClassCastException here rather than at a later field access.
      return new FragmentLegacyRepairResultBinding((LinearLayout) rootView, repairLoading,
          repairOriginalImage, repairQualitySeekbar, repairResultBack, repairResultContainer,
          repairResultImage);
    }
    // Reached only through a break; the numeric id is turned back into its resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
