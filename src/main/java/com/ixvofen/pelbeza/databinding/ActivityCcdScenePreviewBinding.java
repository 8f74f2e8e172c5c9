/*
 * Binds the three views of the scene preview screen into final fields by id, using the same
 * inflate-then-bind path as the other screen bindings. inflate never attaches during inflation and
 * adds the root to the parent only when asked, then hands the root to bind. bind stops at the
 * first missing id and throws with its resource name; the root must be a LinearLayout.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

public final class ActivityCcdScenePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ccdScenePreviewBack;

  @NonNull
  public final ImageView ccdScenePreviewImage;

  @NonNull
  public final TextView ccdSceneSelectPhoto;

  /**
   * Private; only bind calls it, and only with non-null views.
   */
  private ActivityCcdScenePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ccdScenePreviewBack, @NonNull ImageView ccdScenePreviewImage,
      @NonNull TextView ccdSceneSelectPhoto) {
    this.rootView = rootView;
    this.ccdScenePreviewBack = ccdScenePreviewBack;
    this.ccdScenePreviewImage = ccdScenePreviewImage;
    this.ccdSceneSelectPhoto = ccdSceneSelectPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCcdScenePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcdScenePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the returned view is this layout's root; passing it to the
    // LayoutInflater with attach set to true would return the parent.
    View root = inflater.inflate(R.layout.activity_ccd_scene_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCcdScenePreviewBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Any break leaves the block with id set to the missing view; the return inside is the only
    // way out on success.
    missingId: {
      // Checked in the order back, image, select photo; with the image and select photo views both
      // missing, the error names ccd_scene_preview_image.
      id = R.id.ccd_scene_preview_back;
      ImageButton ccdScenePreviewBack = ViewBindings.findChildViewById(rootView, id);
      if (ccdScenePreviewBack == null) {
        break missingId;
      }

      id = R.id.ccd_scene_preview_image;
      ImageView ccdScenePreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ccdScenePreviewImage == null) {
        break missingId;
      }

      id = R.id.ccd_scene_select_photo;
      TextView ccdSceneSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ccdSceneSelectPhoto == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // have passed.
      return new ActivityCcdScenePreviewBinding((LinearLayout) rootView, ccdScenePreviewBack,
          ccdScenePreviewImage, ccdSceneSelectPhoto);
    }
    // The message carries the package:id/entry name rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
