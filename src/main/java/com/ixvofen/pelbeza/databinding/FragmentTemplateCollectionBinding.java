/*
 * Binds the fragment_template_collection layout, rooted at a LinearLayout, to typed fields for its
 * four required children: an ImageView, two LinearLayouts and a TextView. The inflate overloads
 * create the view tree, and bind turns an existing tree into a binding. bind either finds all four
 * ids or throws, so a constructed binding never has a null field.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

/**
 * A view binding class for the layout R.layout.fragment_template_collection.
 */
public final class FragmentTemplateCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionCollectionBack;

  @NonNull
  public final LinearLayout collectionCategories;

  @NonNull
  public final TextView collectionEmpty;

  @NonNull
  public final LinearLayout collectionGrid;

  private FragmentTemplateCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionCollectionBack, @NonNull LinearLayout collectionCategories,
      @NonNull TextView collectionEmpty, @NonNull LinearLayout collectionGrid) {
    this.rootView = rootView;
    this.actionCollectionBack = actionCollectionBack;
    this.collectionCategories = collectionCategories;
    this.collectionEmpty = collectionEmpty;
    this.collectionGrid = collectionGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root's layout params are then not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. The parent is used here only for
    // layout params, and the root is added by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_template_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A failed search can then break straight out to
    // the error path with the right id at hand.
    missingId: {
      // The first id checked. If it is missing, the error names it even when the later ids are
      // missing too.
      id = R.id.action_collection_back;
      ImageView actionCollectionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionCollectionBack == null) {
        break missingId;
      }

      id = R.id.collection_categories;
      LinearLayout collectionCategories = ViewBindings.findChildViewById(rootView, id);
      if (collectionCategories == null) {
        break missingId;
      }

      id = R.id.collection_empty;
      TextView collectionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (collectionEmpty == null) {
        break missingId;
      }

      id = R.id.collection_grid;
      LinearLayout collectionGrid = ViewBindings.findChildViewById(rootView, id);
      if (collectionGrid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout. This is
      // reached only after all four lookups have succeeded.
      return new FragmentTemplateCollectionBinding((LinearLayout) rootView, actionCollectionBack,
          collectionCategories, collectionEmpty, collectionGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing id by its resource name, not its raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
