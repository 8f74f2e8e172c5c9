/*
 * Binds the four views of the image filter screen into final fields by id. The inflate overloads
 * inflate without attaching, add the root to the parent only on request, and then call bind. bind
 * checks each id in order and throws with the resource name of the first missing one. It casts the
 * root to LinearLayout only after all four lookups succeed.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class ActivityCcdImageFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ccdImageFilterBack;

  @NonNull
  public final LinearLayout ccdImageFilterList;

  @NonNull
  public final GPUImageView ccdImageFilterPreview;

  @NonNull
  public final TextView ccdImageFilterSave;

  /**
   * Private; bind is its only caller, and it calls it only after all four views were found
   * non-null.
   */
  private ActivityCcdImageFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ccdImageFilterBack, @NonNull LinearLayout ccdImageFilterList,
      @NonNull GPUImageView ccdImageFilterPreview, @NonNull TextView ccdImageFilterSave) {
    this.rootView = rootView;
    this.ccdImageFilterBack = ccdImageFilterBack;
    this.ccdImageFilterList = ccdImageFilterList;
    this.ccdImageFilterPreview = ccdImageFilterPreview;
    this.ccdImageFilterSave = ccdImageFilterSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCcdImageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcdImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that bind receives this layout's root rather than the parent; a
    // null parent with attachToParent true fails at the addView call.
    View root = inflater.inflate(R.layout.activity_ccd_image_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCcdImageFilterBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Success returns inside the block; any break skips the return and leaves id pointing at the
    // view that was not found.
    missingId: {
      // Lookups run in the order back, list, preview, save; if both list and save are absent, the
      // message names only ccd_image_filter_list.
      id = R.id.ccd_image_filter_back;
      ImageButton ccdImageFilterBack = ViewBindings.findChildViewById(rootView, id);
      if (ccdImageFilterBack == null) {
        break missingId;
      }

      id = R.id.ccd_image_filter_list;
      LinearLayout ccdImageFilterList = ViewBindings.findChildViewById(rootView, id);
      if (ccdImageFilterList == null) {
        break missingId;
      }

      id = R.id.ccd_image_filter_preview;
      GPUImageView ccdImageFilterPreview = ViewBindings.findChildViewById(rootView, id);
      if (ccdImageFilterPreview == null) {
        break missingId;
      }

      id = R.id.ccd_image_filter_save;
      TextView ccdImageFilterSave = ViewBindings.findChildViewById(rootView, id);
      if (ccdImageFilterSave == null) {
        break missingId;
      }

      // The root is cast only here, so a non-LinearLayout root throws ClassCastException after all
      // lookups have passed.
      return new ActivityCcdImageFilterBinding((LinearLayout) rootView, ccdImageFilterBack,
          ccdImageFilterList, ccdImageFilterPreview, ccdImageFilterSave);
    }
    // Reached only through a break, so id is the first missing view's id, shown in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
