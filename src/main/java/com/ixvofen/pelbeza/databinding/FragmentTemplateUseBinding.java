/*
 * Wraps the fragment_template_use layout, whose root is a ScrollView, with typed fields for five
 * required children: three TextViews and two ImageViews. The inflate methods create the views and
 * then call bind. bind looks up the children in a fixed order and throws on the first one it
 * cannot find, so every field of a returned binding is non-null.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

/**
 * A view binding class for the layout R.layout.fragment_template_use.
 */
public final class FragmentTemplateUseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView templateUseApply;

  @NonNull
  public final ImageView templateUseBack;

  @NonNull
  public final TextView templateUseCollect;

  @NonNull
  public final TextView templateUseName;

  @NonNull
  public final ImageView templateUsePreview;

  private FragmentTemplateUseBinding(@NonNull ScrollView rootView,
      @NonNull TextView templateUseApply, @NonNull ImageView templateUseBack,
      @NonNull TextView templateUseCollect, @NonNull TextView templateUseName,
      @NonNull ImageView templateUsePreview) {
    this.rootView = rootView;
    this.templateUseApply = templateUseApply;
    this.templateUseBack = templateUseBack;
    this.templateUseCollect = templateUseCollect;
    this.templateUseName = templateUseName;
    this.templateUsePreview = templateUsePreview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView passed to the constructor, with its concrete type.
    return rootView;
  }

  @NonNull
  public static FragmentTemplateUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false. When attachToParent is
    // true the root is added below by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_template_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateUseBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one shared error path. A break leaves id holding the id whose
    // lookup returned null.
    missingId: {
      // Checked first. When several children are missing, the exception names this one ahead of
      // the others.
      id = R.id.template_use_apply;
      TextView templateUseApply = ViewBindings.findChildViewById(rootView, id);
      if (templateUseApply == null) {
        break missingId;
      }

      id = R.id.template_use_back;
      ImageView templateUseBack = ViewBindings.findChildViewById(rootView, id);
      if (templateUseBack == null) {
        break missingId;
      }

      id = R.id.template_use_collect;
      TextView templateUseCollect = ViewBindings.findChildViewById(rootView, id);
      if (templateUseCollect == null) {
        break missingId;
      }

      id = R.id.template_use_name;
      TextView templateUseName = ViewBindings.findChildViewById(rootView, id);
      if (templateUseName == null) {
        break missingId;
      }

      id = R.id.template_use_preview;
      ImageView templateUsePreview = ViewBindings.findChildViewById(rootView, id);
      if (templateUsePreview == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException for a root of another type. It runs only
      // after all five lookups have succeeded.
      return new FragmentTemplateUseBinding((ScrollView) rootView, templateUseApply,
          templateUseBack, templateUseCollect, templateUseName, templateUsePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from the resource name of the missing id. If only template_use_preview is
    // absent, for example, the last lookup fails and its name is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
