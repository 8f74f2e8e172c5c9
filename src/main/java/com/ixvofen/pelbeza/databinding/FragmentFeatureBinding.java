/*
 * Gives typed access to the fragment_feature layout: a LinearLayout root that holds a Button, an
 * ImageView and two TextViews. inflate parses the layout and passes the root to bind. bind finds
 * each child by id and builds a holder whose fields never change. If any child is absent, bind
 * stops with a NullPointerException that names it.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

public final class FragmentFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button featureAction;

  @NonNull
  public final ImageView featurePreview;

  @NonNull
  public final TextView featureSubtitle;

  @NonNull
  public final TextView featureTitle;

  private FragmentFeatureBinding(@NonNull LinearLayout rootView, @NonNull Button featureAction,
      @NonNull ImageView featurePreview, @NonNull TextView featureSubtitle,
      @NonNull TextView featureTitle) {
    this.rootView = rootView;
    this.featureAction = featureAction;
    this.featurePreview = featurePreview;
    this.featureSubtitle = featureSubtitle;
    this.featureTitle = featureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below through addView rather than in the inflater; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order feature_action, feature_preview, feature_subtitle, feature_title.
    // id is set before each one, so after a break it holds the id of the first missing view, and
    // the views after it are not searched.
    missingId: {
      id = R.id.feature_action;
      Button featureAction = ViewBindings.findChildViewById(rootView, id);
      if (featureAction == null) {
        break missingId;
      }

      id = R.id.feature_preview;
      ImageView featurePreview = ViewBindings.findChildViewById(rootView, id);
      if (featurePreview == null) {
        break missingId;
      }

      id = R.id.feature_subtitle;
      TextView featureSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (featureSubtitle == null) {
        break missingId;
      }

      id = R.id.feature_title;
      TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the root to be a
      // LinearLayout.
      return new FragmentFeatureBinding((LinearLayout) rootView, featureAction, featurePreview,
          featureSubtitle, featureTitle);
    }
    // The resource name goes into the message instead of the raw int, so a layout lacking
    // feature_title reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
