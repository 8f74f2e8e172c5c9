/*
 * Finds every view of the camera screen layout once and keeps typed references to them, so callers
 * reach widgets through fields instead of repeated lookups. Callers either inflate the layout
 * through inflate, which always ends in bind, or pass an already inflated root to bind directly.
 * bind checks the views one at a time in a fixed order and stops at the first missing one, turning
 * its id into a resource name for the exception. The root must be a LinearLayout, because bind
 * casts it only after every lookup has succeeded.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Final, with only final fields, so one instance keeps one fixed set of views for as long as it is
 * held; it reads nothing from them and never updates them.
 */
public final class ActivityCcdCameraBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ccdCameraAlbum;

  @NonNull
  public final ImageButton ccdCameraClose;

  @NonNull
  public final TextView ccdCameraCountdown;

  @NonNull
  public final RadioButton ccdCameraFilter;

  @NonNull
  public final SeekBar ccdCameraFilterStrength;

  @NonNull
  public final ImageButton ccdCameraFlash;

  @NonNull
  public final TextView ccdCameraFlipBottom;

  @NonNull
  public final ImageButton ccdCameraFlipTop;

  @NonNull
  public final ImageView ccdCameraGrid;

  @NonNull
  public final ImageButton ccdCameraGridToggle;

  @NonNull
  public final RadioButton ccdCameraPose;

  @NonNull
  public final ImageButton ccdCameraPoseClose;

  @NonNull
  public final ImageView ccdCameraPoseGuide;

  @NonNull
  public final GPUImageView ccdCameraPreview;

  @NonNull
  public final FrameLayout ccdCameraPreviewContainer;

  @NonNull
  public final RadioButton ccdCameraScene;

  @NonNull
  public final ImageButton ccdCameraShutter;

  @NonNull
  public final ImageButton ccdCameraTimer;

  @NonNull
  public final ImageButton ccdCameraTimer0;

  @NonNull
  public final ImageButton ccdCameraTimer3;

  @NonNull
  public final ImageButton ccdCameraTimer5;

  @NonNull
  public final LinearLayout ccdCameraTimerPanel;

  /**
   * Private, so instances come only from bind, which passes the root and each view only after
   * checking that none of them is null.
   */
  private ActivityCcdCameraBinding(@NonNull LinearLayout rootView, @NonNull TextView ccdCameraAlbum,
      @NonNull ImageButton ccdCameraClose, @NonNull TextView ccdCameraCountdown,
      @NonNull RadioButton ccdCameraFilter, @NonNull SeekBar ccdCameraFilterStrength,
      @NonNull ImageButton ccdCameraFlash, @NonNull TextView ccdCameraFlipBottom,
      @NonNull ImageButton ccdCameraFlipTop, @NonNull ImageView ccdCameraGrid,
      @NonNull ImageButton ccdCameraGridToggle, @NonNull RadioButton ccdCameraPose,
      @NonNull ImageButton ccdCameraPoseClose, @NonNull ImageView ccdCameraPoseGuide,
      @NonNull GPUImageView ccdCameraPreview, @NonNull FrameLayout ccdCameraPreviewContainer,
      @NonNull RadioButton ccdCameraScene, @NonNull ImageButton ccdCameraShutter,
      @NonNull ImageButton ccdCameraTimer, @NonNull ImageButton ccdCameraTimer0,
      @NonNull ImageButton ccdCameraTimer3, @NonNull ImageButton ccdCameraTimer5,
      @NonNull LinearLayout ccdCameraTimerPanel) {
    this.rootView = rootView;
    this.ccdCameraAlbum = ccdCameraAlbum;
    this.ccdCameraClose = ccdCameraClose;
    this.ccdCameraCountdown = ccdCameraCountdown;
    this.ccdCameraFilter = ccdCameraFilter;
    this.ccdCameraFilterStrength = ccdCameraFilterStrength;
    this.ccdCameraFlash = ccdCameraFlash;
    this.ccdCameraFlipBottom = ccdCameraFlipBottom;
    this.ccdCameraFlipTop = ccdCameraFlipTop;
    this.ccdCameraGrid = ccdCameraGrid;
    this.ccdCameraGridToggle = ccdCameraGridToggle;
    this.ccdCameraPose = ccdCameraPose;
    this.ccdCameraPoseClose = ccdCameraPoseClose;
    this.ccdCameraPoseGuide = ccdCameraPoseGuide;
    this.ccdCameraPreview = ccdCameraPreview;
    this.ccdCameraPreviewContainer = ccdCameraPreviewContainer;
    this.ccdCameraScene = ccdCameraScene;
    this.ccdCameraShutter = ccdCameraShutter;
    this.ccdCameraTimer = ccdCameraTimer;
    this.ccdCameraTimer0 = ccdCameraTimer0;
    this.ccdCameraTimer3 = ccdCameraTimer3;
    this.ccdCameraTimer5 = ccdCameraTimer5;
    this.ccdCameraTimerPanel = ccdCameraTimerPanel;
  }

  /**
   * Returns the top element of the inflated layout, not any parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCcdCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the attach branch in the three-argument overload never
    // runs from here, and the root's layout attributes get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcdCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies LayoutParams;
    // attaching by hand afterwards means bind gets the inflated root, whereas inflating with
    // attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_ccd_camera, parent, false);
    // If attachToParent is true and parent is null, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind propagates unchanged, after the root may already have been added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, whether it was inflated here or elsewhere.
   * Each result is assigned to the widget type declared for it, so a view of another type under
   * the same id fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityCcdCameraBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Labeled block: a failed lookup breaks out past the return, and success returns from inside,
    // so the code after the block runs only on failure.
    missingId: {
      // The order of the lookups decides which id is reported: if the layout lacks both the album
      // and the shutter view, only ccd_camera_album appears in the message.
      id = R.id.ccd_camera_album;
      TextView ccdCameraAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraAlbum == null) {
        break missingId;
      }

      id = R.id.ccd_camera_close;
      ImageButton ccdCameraClose = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraClose == null) {
        break missingId;
      }

      id = R.id.ccd_camera_countdown;
      TextView ccdCameraCountdown = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraCountdown == null) {
        break missingId;
      }

      id = R.id.ccd_camera_filter;
      RadioButton ccdCameraFilter = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraFilter == null) {
        break missingId;
      }

      id = R.id.ccd_camera_filter_strength;
      SeekBar ccdCameraFilterStrength = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraFilterStrength == null) {
        break missingId;
      }

      id = R.id.ccd_camera_flash;
      ImageButton ccdCameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraFlash == null) {
        break missingId;
      }

      id = R.id.ccd_camera_flip_bottom;
      TextView ccdCameraFlipBottom = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraFlipBottom == null) {
        break missingId;
      }

      id = R.id.ccd_camera_flip_top;
      ImageButton ccdCameraFlipTop = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraFlipTop == null) {
        break missingId;
      }

      id = R.id.ccd_camera_grid;
      ImageView ccdCameraGrid = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraGrid == null) {
        break missingId;
      }

      id = R.id.ccd_camera_grid_toggle;
      ImageButton ccdCameraGridToggle = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraGridToggle == null) {
        break missingId;
      }

      id = R.id.ccd_camera_pose;
      RadioButton ccdCameraPose = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraPose == null) {
        break missingId;
      }

      id = R.id.ccd_camera_pose_close;
      ImageButton ccdCameraPoseClose = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraPoseClose == null) {
        break missingId;
      }

      id = R.id.ccd_camera_pose_guide;
      ImageView ccdCameraPoseGuide = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraPoseGuide == null) {
        break missingId;
      }

      id = R.id.ccd_camera_preview;
      GPUImageView ccdCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraPreview == null) {
        break missingId;
      }

      id = R.id.ccd_camera_preview_container;
      FrameLayout ccdCameraPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraPreviewContainer == null) {
        break missingId;
      }

      id = R.id.ccd_camera_scene;
      RadioButton ccdCameraScene = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraScene == null) {
        break missingId;
      }

      id = R.id.ccd_camera_shutter;
      ImageButton ccdCameraShutter = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraShutter == null) {
        break missingId;
      }

      id = R.id.ccd_camera_timer;
      ImageButton ccdCameraTimer = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraTimer == null) {
        break missingId;
      }

      id = R.id.ccd_camera_timer_0;
      ImageButton ccdCameraTimer0 = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraTimer0 == null) {
        break missingId;
      }

      id = R.id.ccd_camera_timer_3;
      ImageButton ccdCameraTimer3 = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraTimer3 == null) {
        break missingId;
      }

      id = R.id.ccd_camera_timer_5;
      ImageButton ccdCameraTimer5 = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraTimer5 == null) {
        break missingId;
      }

      id = R.id.ccd_camera_timer_panel;
      LinearLayout ccdCameraTimerPanel = ViewBindings.findChildViewById(rootView, id);
      if (ccdCameraTimerPanel == null) {
        break missingId;
      }

      // The root type is not checked until this cast, so a root that is a different ViewGroup
      // passes all 22 lookups and then throws ClassCastException.
      return new ActivityCcdCameraBinding((LinearLayout) rootView, ccdCameraAlbum, ccdCameraClose,
          ccdCameraCountdown, ccdCameraFilter, ccdCameraFilterStrength, ccdCameraFlash,
          ccdCameraFlipBottom, ccdCameraFlipTop, ccdCameraGrid, ccdCameraGridToggle, ccdCameraPose,
          ccdCameraPoseClose, ccdCameraPoseGuide, ccdCameraPreview, ccdCameraPreviewContainer,
          ccdCameraScene, ccdCameraShutter, ccdCameraTimer, ccdCameraTimer0, ccdCameraTimer3,
          ccdCameraTimer5, ccdCameraTimerPanel);
    }
    // getResourceName yields the package:id/entry form, for example package:id/ccd_camera_album,
    // which a reader can match to the layout more easily than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; the exception escapes through either inflate
    // overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
