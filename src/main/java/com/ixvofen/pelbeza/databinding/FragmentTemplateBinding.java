/*
 * Holds typed references to the four required children of the fragment_template layout, whose root
 * is a LinearLayout. The inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id and either returns a full binding or throws, so a returned binding never holds
 * a missing view.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

/**
 * A view binding class for the layout R.layout.fragment_template.
 */
public final class FragmentTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout templateCategories;

  @NonNull
  public final Button templateChoose;

  @NonNull
  public final LinearLayout templateGrid;

  @NonNull
  public final TextView templateHint;

  private FragmentTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout templateCategories, @NonNull Button templateChoose,
      @NonNull LinearLayout templateGrid, @NonNull TextView templateHint) {
    this.rootView = rootView;
    this.templateCategories = templateCategories;
    this.templateChoose = templateChoose;
    this.templateGrid = templateGrid;
    this.templateHint = templateHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params for it. Attaching is
    // done separately below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in a fixed order. The first one not found breaks out of the labelled block,
    // and id still holds that id for the error message.
    missingId: {
      id = R.id.template_categories;
      LinearLayout templateCategories = ViewBindings.findChildViewById(rootView, id);
      if (templateCategories == null) {
        break missingId;
      }

      id = R.id.template_choose;
      Button templateChoose = ViewBindings.findChildViewById(rootView, id);
      if (templateChoose == null) {
        break missingId;
      }

      id = R.id.template_grid;
      LinearLayout templateGrid = ViewBindings.findChildViewById(rootView, id);
      if (templateGrid == null) {
        break missingId;
      }

      id = R.id.template_hint;
      TextView templateHint = ViewBindings.findChildViewById(rootView, id);
      if (templateHint == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new FragmentTemplateBinding((LinearLayout) rootView, templateCategories,
          templateChoose, templateGrid, templateHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing id. If only template_grid is
    // absent, for example, that id's name is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
