/*
 * Binds the fragment_design_pet_album_select layout, a LinearLayout root holding a back image and
 * a RecyclerView list. inflate builds the tree and passes it to bind, which looks up both children
 * by ID, back image first. When both exist they go to the private constructor; otherwise bind
 * throws a NullPointerException naming the first one missing.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

public final class FragmentDesignPetAlbumSelectBinding implements ViewBinding {
  /**
   * Must be the layout's top-level LinearLayout, because bind casts to this type after the
   * lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionAlbumSelectBack;

  @NonNull
  public final RecyclerView albumSelectList;

  private FragmentDesignPetAlbumSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionAlbumSelectBack, @NonNull RecyclerView albumSelectList) {
    this.rootView = rootView;
    this.actionAlbumSelectBack = actionAlbumSelectBack;
    this.albumSelectList = albumSelectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignPetAlbumSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignPetAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view, which is the view bind must
    // search and cast.
    View root = inflater.inflate(R.layout.fragment_design_pet_album_select, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignPetAlbumSelectBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id records each attempted ID. For example, if album_select_list is absent but the back image
    // is present, id ends as that list's ID and the message names
    // com.ixvofen.pelbeza:id/album_select_list.
    missingId: {
      id = R.id.action_album_select_back;
      ImageView actionAlbumSelectBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAlbumSelectBack == null) {
        break missingId;
      }

      id = R.id.album_select_list;
      RecyclerView albumSelectList = ViewBindings.findChildViewById(rootView, id);
      if (albumSelectList == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, so a non-LinearLayout root fails here with
      // ClassCastException.
      return new FragmentDesignPetAlbumSelectBinding((LinearLayout) rootView, actionAlbumSelectBack,
          albumSelectList);
    }
    // getResourceName converts the int ID to its package:type/entry name for the message, or
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
